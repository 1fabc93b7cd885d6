/*
 * Expands or collapses a row of the list when it is tapped. The arrow turns by 180 degrees and the
 * answer panel switches between VISIBLE and GONE. Both steps run between IMQAMpmAgent startEvent
 * and endEvent calls under one fixed event name. Each listener is built with the adapter and the
 * holder of one row.
 */
package app.faq;

import android.view.View;

/**
 * Toggles a row of FaqTwoListFragment's list open or closed and turns its arrow to match.
 */
public class FaqTwoItemClickListener implements View.OnClickListener {
    public final FaqTwoListFragment.FaqAdapter adapter;
    public final FaqTwoListFragment.FaqAdapter.FaqViewHolder holder;

    public FaqTwoItemClickListener(FaqTwoListFragment.FaqAdapter adapter, FaqTwoListFragment.FaqAdapter.FaqViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListTwoFragment$FAQListAdapter$1", "onClick");
        // The angle keeps growing, 180 then 360, for as long as the same holder is tapped; only
        // its value modulo 360 shows.
        holder.moreImage.setRotation(holder.moreImage.getRotation() + 180);

        // The next state is decided from the panel's current visibility, so every tap flips it.
        if (holder.answerLayout.getVisibility() == View.VISIBLE) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListTwoFragment$FAQListAdapter$1", "onClick");
    }
}
