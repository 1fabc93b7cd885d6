/*
 * Declares the views of a list screen: a swipe refresh container, a recycler view, a selection
 * layout and text, a count text, the btnEmpty and layoutEmpty views, and a nested header binding.
 * The constructor stores each argument in parameter order and then registers the header as a child
 * binding. Subclasses must therefore pass the matching views in that order.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class MarketReviewBindingBase extends ViewDataBinding {
    // UI Components
    public final NotoMediumTextView btnEmpty;
    public final LinearLayout layoutEmpty;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshlayout;
    public final LinearLayout selectLayout;
    public final NotoMediumTextView selectText;
    public final NotoBoldTextView textMarketReviewCount;
    public final TitleBarBaseBinding commonHeader;

    public MarketReviewBindingBase(Object bindingComponent, View root_, int localFieldCount
        , NotoMediumTextView btnEmpty
        , LinearLayout layoutEmpty
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshlayout
        , LinearLayout selectLayout
        , NotoMediumTextView selectText
        , NotoBoldTextView textMarketReviewCount
        , TitleBarBaseBinding commonHeader
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnEmpty = btnEmpty;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.refreshlayout = refreshlayout;
        this.selectLayout = selectLayout;
        this.selectText = selectText;
        this.textMarketReviewCount = textMarketReviewCount;
        this.commonHeader = commonHeader;
        // Registered only after the field is assigned, because setContainedBinding receives the
        // stored reference.
        setContainedBinding(this.commonHeader);
    }
}
