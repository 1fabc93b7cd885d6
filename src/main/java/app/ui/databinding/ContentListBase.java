/*
 * Holds typed references to a scrolling content screen: a top and a bottom linear layout, a nested
 * scroll view with a recycler view, and four text views in regular and medium weights. It has no
 * nested bindings, so the constructor only forwards the root and local field count to
 * ViewDataBinding and stores each view.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentListBase extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    /* 스크롤 처리 ... */
    public final NestedScrollView scrollView;
    public final RecyclerView listView;
    public final NotoRegularTextView firstText;
    public final NotoMediumTextView secondText;
    public final NotoMediumTextView thirdText;
    public final NotoRegularTextView fourthText;
    /**
     * A subclass passes every view already cast from its mapped array. The fields are final, so
     * they stay fixed for the life of the binding.
     */
    public ContentListBase(Object bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout
        , LinearLayout bottomLayout
        , NestedScrollView scrollView
        , RecyclerView listView
        , NotoRegularTextView firstText
        , NotoMediumTextView secondText
        , NotoMediumTextView thirdText
        , NotoRegularTextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
