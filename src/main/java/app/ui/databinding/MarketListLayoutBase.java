/*
 * Holds typed references to a market list screen: a coordinator root, a nested scroll view, a
 * recycler list, a swipe-refresh layout and two nested bindings. The constructor forwards the root
 * and local field count to ViewDataBinding, stores each field, and registers both nested bindings
 * as contained.
 */
package app.ui.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MarketListLayoutBase extends ViewDataBinding {
    public final RewardInfoBaseBinding copyrightBinding;
    public final DialogAnimationBindingBase loadingBinding;
    public final CoordinatorLayout rootLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView listView;
    public final SwipeRefreshLayout refreshLayout;
    public MarketListLayoutBase(Object bindingComponent, View root
        , int localFieldCount
        , RewardInfoBaseBinding copyrightBinding
        , DialogAnimationBindingBase loadingBinding
        , CoordinatorLayout rootLayout
        , NestedScrollView scrollView
        , RecyclerView listView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.copyrightBinding = copyrightBinding;
        // Each nested binding is registered right after it is stored, so that the rebinds it
        // requests reach this parent binding.
        setContainedBinding(this.copyrightBinding);
        this.loadingBinding = loadingBinding;
        setContainedBinding(this.loadingBinding);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }
}
