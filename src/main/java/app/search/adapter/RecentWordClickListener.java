/*
 * Passes the tapped recent word to the adapter's RecentWordListener, wrapping the handling in
 * start and end events of the performance agent.
 */
package app.search.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RecentWordClickListener implements View.OnClickListener {
	public final RecentWordAdapter adapter;
	public final RecentWordAdapter.RecentWordViewHolder holder;

	public RecentWordClickListener(RecentWordAdapter adapter, RecentWordAdapter.RecentWordViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
    public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/adapter/search/RecentWordAdapter$2", "onClick");
		// The position is read at click time because removals shift rows. It is negative when the
		// holder is no longer bound, and then nothing is reported.
		int position = holder.getAdapterPosition();
		if (position >= 0) {
			adapter.listener.onWordClick(adapter.words.get(position));
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/adapter/search/RecentWordAdapter$2", "onClick");
	}
}
