/*
 * Deletes the tapped row's word through the adapter and then notifies its RecentWordListener,
 * between start and end events of the performance agent.
 */
package app.search.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class RecentWordRemoveListener implements View.OnClickListener {
	public final RecentWordAdapter adapter;
	public final RecentWordAdapter.RecentWordViewHolder holder;

	public RecentWordRemoveListener(RecentWordAdapter adapter, RecentWordAdapter.RecentWordViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/adapter/search/RecentWordAdapter$1", "onClick");
		int position = holder.getAdapterPosition();
		if (position >= 0) {
			// removeAt runs first, so onRemoved sees the list already shortened and saved.
			adapter.removeAt(position);
			adapter.listener.onRemoved();
		}
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/adapter/search/RecentWordAdapter$1", "onClick");
	}
}
