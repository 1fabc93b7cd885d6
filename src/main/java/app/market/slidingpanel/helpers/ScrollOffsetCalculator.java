/*
 * Estimates how far a scrolling view sits from its top (reverse true) or its bottom (reverse
 * false), in pixels. A null view, a view type other than the three handled, or a list with no
 * children or no adapter gives 0. The list estimates treat every row as being as tall as the one
 * measured.
 */
package app.market.slidingpanel.helpers;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollOffsetCalculator {
    public int getScrollOffset(View targetView, boolean reverse) {
        if (targetView == null)
            return 0;

        int scrollOffset = 0;
        if (targetView instanceof ScrollView) {
            if (reverse) {
                // scrolled from top
                scrollOffset = targetView.getScrollY();
            } else {
                // scrolled from bottom
                ScrollView scrollView = (ScrollView) targetView;
                View child = scrollView.getChildAt(0);
                // Content bottom minus the visible bottom edge. Example: child bottom 2000, height
                // 800, scrollY 500 gives 700.
                scrollOffset = child.getBottom() - (scrollView.getHeight() + scrollView.getScrollY());
            }
        } else if (targetView instanceof ListView) {
            ListView listView = (ListView) targetView;
            if (listView.getChildCount() > 0) {
                if (listView.getAdapter() == null)
                    return 0;
                if (reverse) {
                    // scrolled from top
                    View child = listView.getChildAt(0);
                    // Rows above are taken to share this row's height. Example: first visible
                    // position 3, row height 100, top −40 gives 340.
                    scrollOffset = listView.getFirstVisiblePosition() * child.getHeight() - child.getTop();
                } else {
                    // scrolled from bottom
                    View child = listView.getChildAt(listView.getChildCount() - 1);
                    // Hidden rows below, times the row height, plus the overhang of the last
                    // visible row. Example: 20 items, last visible 15, row height 100 gives 400
                    // plus (child bottom − list bottom).
                    scrollOffset = (listView.getAdapter().getCount() - listView.getLastVisiblePosition() - 1) * child.getHeight()
                            + child.getBottom() - listView.getBottom();

                }
            }
        } else if (targetView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) targetView;

            if (recyclerView.getChildCount() > 0) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (recyclerView.getAdapter() == null)
                    return 0;
                if (reverse) {
                    // scrolled from top
                    View child = recyclerView.getChildAt(0);
                    // Same estimate as the list case, using decorated sizes from the layout
                    // manager so item decorations count toward row height.
                    scrollOffset = recyclerView.getChildLayoutPosition(child) * layoutManager.getDecoratedMeasuredHeight(child)
                            - layoutManager.getDecoratedTop(child);
                } else {
                    // scrolled from bottom
                    View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // Example: 10 items, decorated row height 100, decorated bottom 600, view
                    // bottom 800 gives 900 + 600 − 800 = 700.
                    scrollOffset = (recyclerView.getAdapter().getItemCount() - 1) * layoutManager.getDecoratedMeasuredHeight(child)
                            + layoutManager.getDecoratedBottom(child) - recyclerView.getBottom();
                }
            }
        }
        return scrollOffset;
    }
}
