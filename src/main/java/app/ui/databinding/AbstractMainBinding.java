/*
 * Base holder for the main screen's views: an app bar, a search area, a horizontal scroll strip
 * with its item container, the root coordinator and a content pager. It binds no data itself;
 * MainBinding locates the views and hands them to the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AbstractMainBinding
        extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final RelativeLayout searchLayout;
    public final HorizontalScrollView horizontalScroll;
    public final LinearLayout scrollItemContainer;
    public final CoordinatorLayout coordinatorRoot;
    public final ViewPager contentPager;

    /**
     * Parameter order decides which view lands in which field; MainBinding passes bindings[0], the
     * layout root, as coordinatorRoot.
     */
    public AbstractMainBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , RelativeLayout searchLayout
            , HorizontalScrollView horizontalScroll
            , LinearLayout scrollItemContainer
            , CoordinatorLayout coordinatorRoot
            , ViewPager contentPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.searchLayout = searchLayout;
        this.horizontalScroll = horizontalScroll;
        this.scrollItemContainer = scrollItemContainer;
        this.coordinatorRoot = coordinatorRoot;
        this.contentPager = contentPager;
    }
}
