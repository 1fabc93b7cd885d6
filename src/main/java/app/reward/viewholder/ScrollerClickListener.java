package app.reward.viewholder;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Passes a tap on the more button to the holder's OnMoreClickListener with the id-tagged view, not
 * the tapped button.
 */
public class ScrollerClickListener implements View.OnClickListener {
    public final ScrollerViewHolder holder;
    public final View view;

    public ScrollerClickListener(ScrollerViewHolder scrollerViewHolder, View view2) {
        this.holder = scrollerViewHolder;
        this.view = view2;
    }

    @Override
    public void onClick(View view2) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderScroller$1", "onClick");
        ScrollerViewHolder.getClickListener(this.holder).onMoreClick(this.view);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/reward/viewholder/ViewHolderScroller$1", "onClick");
    }
}
