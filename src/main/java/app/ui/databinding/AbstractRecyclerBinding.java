/*
 * Base holder for a list screen's views: header, body and footer containers around a scroll view
 * and a RecyclerView. It also holds text views for an empty message, a count, a total and a
 * notice. A subclass locates the views in its mapped layout and passes them to the constructor,
 * which only stores them in final fields.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding
        extends ViewDataBinding {

    // views
    public final LinearLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final LinearLayout footerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final NotoRegularTextView emptyText;
    public final NotoMediumTextView countText;
    public final NotoMediumTextView totalText;
    public final NotoRegularTextView noticeText;

    /**
     * The subclass's super call must follow this order. Header, body and footer are all
     * LinearLayouts, so mixing them up compiles without error.
     */
    public AbstractRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout headerLayout
            , LinearLayout bodyLayout
            , LinearLayout footerLayout
            , NestedScrollView scrollView
            , RecyclerView recyclerView
            , NotoRegularTextView emptyText
            , NotoMediumTextView countText
            , NotoMediumTextView totalText
            , NotoRegularTextView noticeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
        this.totalText = totalText;
        this.noticeText = noticeText;
    }
}
