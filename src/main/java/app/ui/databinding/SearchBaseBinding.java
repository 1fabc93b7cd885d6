/*
 * Holds the views of a search screen: a top shadow image, an empty-result layout, a result layout,
 * the root layout, a tab layout and a view pager. The root is passed in like any other view rather
 * than kept by a subclass. Every field is final and set once by the constructor.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Subclasses must supply a view for every field here, including rootLayout, which SearchBinding
 * fills from slot 0.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topShadow;
    @NonNull
    public final LinearLayout searchEmptyLayout;
    @NonNull
    public final ConstraintLayout searchResultLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    public SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView topShadow
        , LinearLayout searchEmptyLayout
        , ConstraintLayout searchResultLayout
        , ConstraintLayout rootLayout
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topShadow = topShadow;
        this.searchEmptyLayout = searchEmptyLayout;
        this.searchResultLayout = searchResultLayout;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
