/*
 * Opens or closes a row of FaqOneListFragment's list when it is tapped. It turns the row's arrow
 * by 180 degrees and flips the answer panel between VISIBLE and GONE. Both steps sit between
 * startEvent and endEvent calls to IMQAMpmAgent. Each bind in FaqOneListAdapter creates one of
 * these for the holder being bound.
 */
package app.faq;

import android.view.View;

public class FaqOneItemClickListener implements View.OnClickListener {
    public final FaqOneListFragment.FaqOneListAdapter adapter;
    public final FaqOneListFragment.FaqOneListAdapter.FaqOneViewHolder holder;

    public FaqOneItemClickListener(FaqOneListFragment.FaqOneListAdapter adapter, FaqOneListFragment.FaqOneListAdapter.FaqOneViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListOneFragment$FAQListAdapter$1", "onClick");
        // Rotation grows by 180 per tap until the next bind resets it; only the value modulo 360
        // shows.
        holder.moreImage.setRotation(holder.moreImage.getRotation() + 180);

        // The current visibility decides the next one; bind always leaves the panel GONE, so the
        // first tap opens it.
        if (holder.answerLayout.getVisibility() == View.VISIBLE) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListOneFragment$FAQListAdapter$1", "onClick");
    }
}
