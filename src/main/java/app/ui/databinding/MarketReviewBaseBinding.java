/*
 * Holds typed references to a list screen's views for Android data binding: an empty-state text
 * and container, a RecyclerView, a pull-to-refresh layout and an included title-bar binding, all
 * stored exactly as a concrete subclass passes them in.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MarketReviewBaseBinding extends ViewDataBinding {

    public final NotoMediumTextView emptyText;

    public final LinearLayout emptyLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TitleBarBaseBinding headerBinding;

    public MarketReviewBaseBinding(Object bindingComponent, View root, int localFieldCount, NotoMediumTextView emptyText, LinearLayout emptyLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TitleBarBaseBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerBinding = headerBinding;
        // Registering the title bar as contained makes this binding its parent in ViewDataBinding,
        // so settings applied to this binding reach it too.
        setContainedBinding(this.headerBinding);
    }
}
