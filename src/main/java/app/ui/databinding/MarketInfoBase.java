/*
 * Holds typed references to the market info screen: a back image, a title text, a nested scroll
 * view and a recycler list. The constructor forwards the root and local field count to
 * ViewDataBinding and stores the four views.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MarketInfoBase extends ViewDataBinding {
    public final ImageView imageView;
    public final NotoMediumTextView titleView;
    /* 스크롤 처리 영역 ... */
    public final NestedScrollView scrollView;
    /* 정보 리스트 영역 ... */
    public final RecyclerView listView;
    /**
     * A subclass supplies the views already cast, in this parameter order.
     */
    public MarketInfoBase(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , NotoMediumTextView titleView
        , NestedScrollView scrollView
        , RecyclerView listView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.listView = listView;
    }
}
