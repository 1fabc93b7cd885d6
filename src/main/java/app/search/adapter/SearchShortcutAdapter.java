/*
 * Lists search shortcuts that match typed text, reusing the recent-word row layout with its delete
 * icon hidden and a header label on the first row. The adapter shows only the filtered list, which
 * stays empty until the ShortcutFilter from getFilter publishes results. Publishing swaps that
 * list, redraws the rows and reports the new count to ShortcutListener. Row taps go through
 * ShortcutClickListener to onShortcutClick.
 */
package app.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.SearchShortcutDTO;

import java.util.ArrayList;

public class SearchShortcutAdapter extends RecyclerView.Adapter<SearchShortcutAdapter.ShortcutViewHolder> implements Filterable {

	public ArrayList<SearchShortcutDTO> items;
	public ArrayList<SearchShortcutDTO> filtered = new ArrayList<>();
	public final ShortcutListener listener;
	/**
	 * Created on the first getFilter call and reused afterwards.
	 */
	public ShortcutFilter filter;

	public SearchShortcutAdapter(ArrayList<SearchShortcutDTO> items, ShortcutListener listener) {
		this.items = items;
		this.listener = listener;
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new ShortcutFilter();
		}
		return filter;
	}

	@Override
	public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_word, parent, false);

		return new ShortcutViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ShortcutViewHolder holder, int position) {
		// Only the first row shows the shortcut header label and hides its divider. Later rows do
		// the opposite, which also resets recycled holders.
		if (position == 0) {
			holder.shortcutText.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.shortcutText.setVisibility(View.GONE);
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.iconView.setVisibility(View.GONE);
		holder.itemView.setOnClickListener(new ShortcutClickListener(this, holder));
		holder.titleText.setText(filtered.get(position).cnts_prd_nm);
	}

	@Override
	public int getItemCount() {
		return filtered.size();
	}

	class ShortcutViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleText;
        public TextView shortcutText;
        public View divider;

        public ShortcutViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.btn_item_recent_word_delete);
            titleText = view.findViewById(R.id.text_item_recent_word);
            shortcutText = view.findViewById(R.id.shortcutText);
            divider = view.findViewById(R.id.line);
        }
	}

	public interface ShortcutListener {
		void onShortcutClick(SearchShortcutDTO shortcut);

		void onCountChanged(int count);
	}

	private class ShortcutFilter extends Filter {
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults results = new FilterResults();
			// Android's Filter runs this on a worker thread. Null text, or text shorter than 2
			// characters, yields the items list itself rather than a copy.
			if (constraint != null && constraint.length() >= 2) {
				ArrayList<SearchShortcutDTO> list = new ArrayList<>();
				for (SearchShortcutDTO shortcutDTO : items) {
					// Writes the brand, product and service names, joined with no separator, into
					// each item and matches that text case-insensitively. So brand "XA" and
					// product "Bc" match the constraint "ab" across the join.
					shortcutDTO.shortcutText = shortcutDTO.tag_brnd_nm + shortcutDTO.cnts_prd_nm + shortcutDTO.ca_svc_nm;
					if (shortcutDTO.shortcutText.toUpperCase().contains(constraint.toString().toUpperCase())) {
						list.add(shortcutDTO);
					}
				}
				results.values = list;
				results.count = list.size();
			} else {
				results.values = items;
				results.count = items.size();
			}
			return results;
		}

		@Override
		public void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the main thread, where the list swap, the redraw and the count callback
			// happen in that order.
			filtered = (ArrayList<SearchShortcutDTO>) results.values;
			notifyDataSetChanged();
			listener.onCountChanged(filtered.size());
		}
	}

}
