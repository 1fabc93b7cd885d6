/*
 * Shows the recent search screen: the stored recent search words in one list and, separately,
 * contents from a parameterless search request. setupView builds the word adapter from AppPrefs,
 * wires the delete-all text and the word listener, sets the empty state and starts the contents
 * request that RecentContentsCallback handles. The listeners call updateEmptyState again after
 * words are deleted.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchContents;

import java.util.ArrayList;

import app.mission.MissionFragment;
import app.search.adapter.RecentWordAdapter;
import app.ui.databinding.ScrollRecyclerBinding;
import app.util.AppPrefs;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SearchRecentFragment extends MissionFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; the listener and callback classes reach it through getBinding.
     */
    public ScrollRecyclerBinding binding;
    /**
     * Replaced on each setupView; RecentDeleteConfirmListener and RecentSearchListener read it
     * through getAdapter to get the current count.
     */
    public RecentWordAdapter adapter;

    public static SearchRecentFragment newInstance() {
        return new SearchRecentFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_recent, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.log("xxxxxxxxxxx  onResume  " + SearchRecentFragment.class.toString());
    }

    public final void setupView(View view) {

        TrackerHelper.sendPageView("검색", "search");

        binding.textView.setOnClickListener(new RecentDeleteClickListener(this));
        // Words are read from preferences only when the view is created, so words saved later
        // appear only after a rebuild.
        ArrayList<String> keywords = AppPrefs.getRecentSearchWords();
        adapter = new RecentWordAdapter(keywords, new RecentSearchListener(this));
        binding.recyclerView.setAdapter(adapter);

        updateEmptyState(adapter.getItemCount());

        loadContents();
    }

    public final void updateEmptyState(int itemCount) {
        // With words present, the delete-all text shows and contentLayout hides; with zero words
        // it is the reverse, as after a confirmed delete-all.
        if (itemCount > 0) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.textView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchRecentFragment", "onClick");
        switch (v.getId()) {
            case R.id.btn_search:
                break;
            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/search/SearchRecentFragment", "onClick");
    }

    public final void loadContents() {
        AsyncCall<SearchContents> caller = new AsyncCall<>();

        // Uses the parameterless contents search, unlike ContentsSearchFragment, which passes a
        // page and a word.
        caller.enqueue(NetworkModule.encryptBeautyQAPI().getSearchContents(), new RecentContentsCallback(this));
    }

    public static RecentWordAdapter getAdapter(SearchRecentFragment fragment) {
        return fragment.adapter;
    }

    public static void updateEmptyStateOf(SearchRecentFragment fragment, int adapter) {
        fragment.updateEmptyState(adapter);
    }

    public static ScrollRecyclerBinding getBinding(SearchRecentFragment fragment) {
        return fragment.binding;
    }
}
