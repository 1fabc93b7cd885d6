/*
 * Shows paged contents search results for one search word in a vertical list. The word comes from
 * the fragment arguments when the view is created, or from setSearchWord when the fragment is
 * reused; both paths call initList, which rebuilds the list and requests page 1.
 * ContentsScrollListener requests later pages through loadPageFor, and SearchContentsCallback
 * appends each response to the current adapter. Content updates posted on ContentBus arrive in
 * onEvent and are passed to the adapter.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.search.SearchContents;

import app.content.adapter.ContentListAdapter;
import app.counsellor.ContentInfo;
import app.counsellor.ContentBus;
import app.mission.MissionFragment;
import app.ui.databinding.RecyclerLayoutBinding;
import app.util.DebugLog;
import app.util.TrackerHelper;

import com.squareup.otto.Subscribe;

public class ContentsSearchFragment extends MissionFragment {

    /**
     * Read by loadPage on every request, so a change applies from the next page fetched.
     */
    public String searchWord;

    public RecyclerLayoutBinding binding;
    public ContentListAdapter adapter;
    /**
     * Kept so that initList can detach the previous listener before attaching a new one; it is
     * null on the first call.
     */
    private ContentsScrollListener scrollListener;

    public static ContentsSearchFragment newInstance(String searchWord) {
        ContentsSearchFragment fragment = new ContentsSearchFragment();
        Bundle args = new Bundle();
        args.putString("KEY_SEARCH_WORD", searchWord);
        fragment.setArguments(args);
        return fragment;
    }

    // 검색어가 바뀌면 새 프레그먼트 생성대신 재활용
    public void setSearchWord(String searchWord) {

        this.searchWord = searchWord;
        // initList dereferences binding, so this must only be called after onCreateView has run.
        initList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers this fragment with the shared ContentBus as soon as it is created.
        ContentBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result_list_contents, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, no list is set up and no request is sent.
        if (getArguments() != null) {
            searchWord = getArguments().getString("KEY_SEARCH_WORD");
            initList();
        }
    }


    /**
     * Sends the current searchWord with the page number; SearchContentsCallback then appends the
     * results to whichever adapter is current when the response arrives.
     */
    public final void loadPage(int page) {
        AsyncCall<SearchContents> caller = new AsyncCall<>();

        caller.enqueue(NetworkModule.encryptBeautyQAPI().getSearchContents(page, searchWord), new SearchContentsCallback(this));
    }

    /**
     * Builds a new adapter and layout manager every time. Each call replaces the scroll listener
     * added by the previous call. It also sends a page view on
     * every rebuild.
     */
    public final void initList() {

        TrackerHelper.sendPageView("라운지메인_라운지검색", "search");
        adapter = new ContentListAdapter();

        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        binding.listView.setLayoutManager(llm);

        // Removing before adding keeps a single load-more listener on the list; otherwise each
        // rebuild would attach another one, and one scroll would load the same page several times.
        binding.listView.removeOnScrollListener(scrollListener);
        scrollListener = new ContentsScrollListener(this,llm);
        binding.listView.addOnScrollListener(scrollListener);
        binding.listView.setAdapter(adapter);
        loadPage(1);
    }

    @Subscribe
    public void onEvent(ContentInfo contentInfo) {
        DebugLog.log("xxxxxxxxxxxxxx  onEvent  ");
        // Null events are ignored, and any exception thrown while updating the adapter is printed
        // instead of reaching the bus.
        if (contentInfo != null) {
            try {
                handleEvent(contentInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void handleEvent(ContentInfo contentInfo) {

        // The adapter is null until initList runs, so events that arrive earlier are dropped.
        if( adapter != null ) {
            adapter.updateContent(contentInfo);
        }
    }

    /**
     * Static helpers that the listener and callback classes use to reach this fragment's members.
     */
    public static void loadPageFor(ContentsSearchFragment contentsSearchFragment, int page) {
        contentsSearchFragment.loadPage(page);
    }

    public static RecyclerLayoutBinding getBinding(ContentsSearchFragment contentsSearchFragment) {
        return contentsSearchFragment.binding;
    }

    public static ContentListAdapter getAdapter(ContentsSearchFragment contentsSearchFragment) {
        return contentsSearchFragment.adapter;
    }




}
