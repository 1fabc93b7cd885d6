/*
 * Opens ContentDetailActivity for the tapped search result, passing its content serial number as a
 * string extra under contentSnKey. The handling sits between start and end events of the
 * performance agent.
 */
package app.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchItemClickListener implements View.OnClickListener {
	public final SearchAdapter adapter;
	public final SearchAdapter.SearchViewHolder holder;

	public SearchItemClickListener(SearchAdapter adapter, SearchAdapter.SearchViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/adapter/search/SearchAdapter$1", "onClick");
		Context cxt = holder.itemView.getContext();

		Intent searchItem = new Intent(cxt, ContentDetailActivity.class);
		// The adapter position is read at click time. String concatenation turns the serial number
		// into text, so the extra is always stored as a String.
		searchItem.putExtra(ContentDetailActivity.contentSnKey, "" + adapter.items.get(holder.getAdapterPosition()).getCntsSn());
		cxt.startActivity(searchItem);
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/adapter/search/SearchAdapter$1", "onClick");
	}
}
