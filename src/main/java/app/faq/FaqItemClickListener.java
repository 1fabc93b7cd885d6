/*
 * Handles a tap on one row of FaqListFragment's list. It turns the row's arrow image by half a
 * turn and shows or hides that row's answer panel. The work is wrapped in startEvent and endEvent
 * calls to IMQAMpmAgent under one fixed name. The adapter creates a new listener on every bind and
 * hands it that row's holder.
 */
package app.faq;

import android.view.View;

public class FaqItemClickListener implements View.OnClickListener {
    public final FaqListFragment.FaqListAdapter adapter;
    public final FaqListFragment.FaqListAdapter.FaqViewHolder holder;

    public FaqItemClickListener(FaqListFragment.FaqListAdapter adapter, FaqListFragment.FaqListAdapter.FaqViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListFragment$FAQListAdapter$1", "onClick");
        // Rotation accumulates (180, 360, 540...) until the next bind resets it; only its value
        // modulo 360 matters visually.
        holder.moreImage.setRotation(holder.moreImage.getRotation() + 180);

        // Visibility is read from the view itself, so the toggle follows whatever bind last set:
        // GONE, then VISIBLE after the first tap.
        if (holder.answerLayout.getVisibility() == View.VISIBLE) {
            holder.answerLayout.setVisibility(View.GONE);
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
        }
        io.ralvotro.mpm.IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/usercenter/MyFAQListFragment$FAQListAdapter$1", "onClick");
    }
}
