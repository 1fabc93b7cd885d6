/*
 * Reports the tapped shortcut to the adapter's ShortcutListener, between start and end events of
 * the performance agent.
 */
package app.search.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ShortcutClickListener implements View.OnClickListener {
	public final SearchShortcutAdapter adapter;
	public final SearchShortcutAdapter.ShortcutViewHolder holder;

	public ShortcutClickListener(SearchShortcutAdapter adapter, SearchShortcutAdapter.ShortcutViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/adapter/search/SearchShortcutAdapter$1", "onClick");
		// Reads from the filtered list at click time, so the row maps to the item in the latest
		// published filter result.
		adapter.listener.onShortcutClick(adapter.filtered.get(holder.getAdapterPosition()));
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/adapter/search/SearchShortcutAdapter$1", "onClick");
	}
}
