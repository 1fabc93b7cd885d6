/*
 * Shows recent search words in a RecyclerView, each row with a delete button and a divider that is
 * hidden on the first row. Binding attaches a RecentWordRemoveListener and a
 * RecentWordClickListener to each row. Those listeners call back into removeAt and into the
 * RecentWordListener supplied by the owner. Removing a word and clearing the list both update the
 * stored words through AppPrefs, then redraw every row.
 */
package app.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

import app.util.AppPrefs;

import java.util.ArrayList;

public class RecentWordAdapter extends RecyclerView.Adapter<RecentWordAdapter.RecentWordViewHolder> {

	/**
	 * Held by reference, so removeAt and clear also change the list the caller passed in.
	 */
	public ArrayList<String> words;
	public final RecentWordListener listener;

	public RecentWordAdapter(ArrayList<String> words, RecentWordListener listener) {
		this.words = words;
		this.listener = listener;
	}

	@Override
	public RecentWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_word, parent, false);

		return new RecentWordViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecentWordViewHolder holder, int position) {
		// Only the first row hides its divider. The else branch is needed because recycled holders
		// keep the visibility left by their previous row.
		if (position == 0) {
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.divider.setVisibility(View.VISIBLE);
		}
		holder.deleteButton.setOnClickListener(new RecentWordRemoveListener(this, holder));
		holder.itemView.setOnClickListener(new RecentWordClickListener(this, holder));
		holder.wordText.setText(words.get(position));
	}

	@Override
	public int getItemCount() {
		return words.size();
	}

	/**
	 * The shortened list is saved before the redraw, so preferences and screen agree. The full
	 * redraw also rebinds the new first row so that its divider is hidden.
	 */
	public final void removeAt(int position) {
		words.remove(position);
		AppPrefs.setRecentSearchWords(words);
		notifyDataSetChanged(); // redraw list
	}

	public void clear() {
		AppPrefs.clearRecentSearchWords();
		words.clear();
		notifyDataSetChanged(); // redraw list
	}

	class RecentWordViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public TextView wordText;
        public View divider;

		public RecentWordViewHolder(View view) {
			super(view);
            deleteButton = view.findViewById(R.id.btn_item_recent_word_delete);
            wordText = view.findViewById(R.id.text_item_recent_word);
            divider = view.findViewById(R.id.line);
        }
	}

	public interface RecentWordListener {
		void onRemoved();

		void onWordClick(String word);
	}

}
