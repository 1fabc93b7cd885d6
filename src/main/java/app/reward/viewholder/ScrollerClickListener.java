/*
 * Forwards a tap on a section's more button to the holder's OnMoreClickListener, inside matching
 * start and end monitoring events.
 */
package app.reward.viewholder;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ScrollerClickListener implements View.OnClickListener {
    public final ScrollerViewHolder holder;
    public final View view;

    public ScrollerClickListener(ScrollerViewHolder scrollerViewHolder, View view) {
        this.holder = scrollerViewHolder;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderScroller$1", "onClick");
        // Passes the placeholder view built at bind time, not the tapped view, because only the
        // placeholder's id tells which section was tapped.
        ScrollerViewHolder.getClickListener(this.holder).onMoreClick(this.view);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderScroller$1", "onClick");
    }
}
