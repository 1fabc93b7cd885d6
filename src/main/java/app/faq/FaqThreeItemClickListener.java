/*
 * Toggles the answer of a tapped row in FaqThreeListFragment's list and turns the row's arrow to
 * match. It rotates the arrow by 180 degrees and switches the answer panel between VISIBLE and
 * GONE. All of this sits inside IMQAMpmAgent startEvent and endEvent calls. FaqThreeListAdapter
 * makes one per bind, tied to the bound holder.
 */
package app.faq;

import android.view.View;

public class FaqThreeItemClickListener implements View.OnClickListener {
    public final FaqThreeListFragment.FaqThreeListAdapter adapter;
    public final FaqThreeListFragment.FaqThreeListAdapter.FaqThreeViewHolder holder;

    public FaqThreeItemClickListener(FaqThreeListFragment.FaqThreeListAdapter adapter, FaqThreeListFragment.FaqThreeListAdapter.FaqThreeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListThreeFragment$FAQListAdapter$1", "onClick");
        // Rotation adds up, 0 to 180 to 360, until the next bind sets it back to 0; only its value
        // modulo 360 shows.
        holder.moreImage.setRotation(holder.moreImage.getRotation() + 180);

        if (holder.answerLayout.getVisibility() == View.VISIBLE) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListThreeFragment$FAQListAdapter$1", "onClick");
    }
}
