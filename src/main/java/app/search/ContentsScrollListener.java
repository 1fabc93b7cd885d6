/*
 * Loads the next page of contents search results when the RecyclerView nears its end. It does this
 * by forwarding the base class's load-more callback to the owning fragment.
 */
package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

public class ContentsScrollListener extends EndlessRecyclerScrollListener {

    public final ContentsSearchFragment fragment;

    public ContentsScrollListener(ContentsSearchFragment fragment, LinearLayoutManager llm) {
        super(llm);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

        // Requests page + 1, so a callback that reports page 1 loads page 2.
        ContentsSearchFragment.loadPageFor(fragment,page + 1);
    }
}
