/*
 * Holds the views of a titled list screen: a title row, a refreshable RecyclerView inside a list
 * container, and an empty-state container with its text. The constructor sets all of them once
 * from views a subclass passes in.
 */
package app.ui.databinding;

import android.view.View;

/**
 * Base for a titled list with an empty state. It holds only plain views and no nested bindings.
 */
public abstract class MarketOrderHistoryBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout listLayout;
    public final android.widget.LinearLayout emptyLayout;
    public final CustomTextView.NotoRegularTextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final CustomTextView.NotoMediumTextView titleView;
    public final android.widget.LinearLayout titleLayout;

    /**
     * Arguments must come in this order: image, title layout, title view, list layout, recycler
     * view, swipe refresh, empty layout, empty view.
     */
    public MarketOrderHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout titleLayout
        , CustomTextView.NotoMediumTextView titleView
        , android.widget.LinearLayout listLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , android.widget.LinearLayout emptyLayout
        , CustomTextView.NotoRegularTextView emptyView
    ) {
        // No setContainedBinding calls follow, because none of these fields is a binding.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        // listLayout and emptyLayout are separate containers. Which one is visible is decided
        // outside this class.
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        // The parameter order differs from the field order. A subclass must pass views in
        // parameter order.
        this.titleLayout = titleLayout;
    }

}
