/*
 * Endless-scroll listener for the question history list that asks QuestionHistoryFragment for the
 * next page whenever the base class reports more is needed.
 */
package app.my.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import list.EndlessRecyclerScrollListener;

public class QuestionScrollListener extends EndlessRecyclerScrollListener {

    public final QuestionHistoryFragment fragment;

    public QuestionScrollListener(QuestionHistoryFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Passes page + 1, so a base page of 1 requests page 2.
        QuestionHistoryFragment.requestPage(fragment, page + 1);
    }
}
