package list;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page when a NestedScrollView is scrolled down to its end.
 */
public abstract class EndlessScrollListener implements  View.OnScrollChangeListener {

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    public int visibleThreshold = 5;
    // The current offset index of data you have loaded
    public int currentPage = 0;
    // The total number of items in the dataset after the last load
    public int previousTotal = 0;
    // True if we are still waiting for the last set of data to load.
    public boolean loading = true;

    // Sets the starting page index
    public int startingPage = 1;

    public RecyclerView.LayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The threshold counts items, so it is multiplied by the grid's span count; with 5 and a
        // value of 3 it becomes 15.
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }


    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NestedScrollView view = (NestedScrollView) v;

        int totalItemCount = layoutManager.getItemCount();
        // An empty scroll view has no child to measure, so nothing is checked.
        if (view.getChildAt(view.getChildCount()-1) == null)
            return;

        // The largest scroll offset in pixels: content height minus viewport height, for example
        // 2400 - 1800 = 600.
        int maxScrollY = view.getChildAt(view.getChildCount() - 1).getMeasuredHeight() - view
                .getMeasuredHeight();

        // Loading is considered only at the bottom and only while scrolling down.
        if (scrollY >= maxScrollY && scrollY > oldScrollY) {

            int lastVisibleItemPosition = 0;
            if (layoutManager instanceof LinearLayoutManager) {
                // Only a linear manager gives a last position; any other manager leaves it at 0,
                // so the threshold check compares just visibleThreshold with the total.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }


            // A smaller total means the list was cleared or replaced, so paging restarts from
            // startingPage.
            if (totalItemCount < previousTotal) {
                this.currentPage = this.startingPage;
                this.previousTotal = totalItemCount;
                if (totalItemCount == 0) {
                    this.loading = true;
                }
            }

            // If it’s still loading, we check to see if the dataset count has
            // changed, if so we conclude it has finished loading and update the current page
            // number and total item count.
            if (loading && (totalItemCount > previousTotal)) {
                loading = false;
                previousTotal = totalItemCount;
            }

            // If it isn’t currently loading, we check to see if we have breached
            // the visibleThreshold and need to reload more data.
            // If we do need to reload some more data, we execute onLoadMore to fetch the data.
            if (!loading && (lastVisibleItemPosition  + visibleThreshold) > totalItemCount) {
                    currentPage++;
                    onLoadMore(currentPage, totalItemCount);
                    // Set after onLoadMore, so no further request goes out until the item count
                    // grows.
                    loading = true;
            }
        }
    }

    // Defines the process for actually loading more data based on page
    public abstract void onLoadMore(int page, int totalItemsCount);

}
