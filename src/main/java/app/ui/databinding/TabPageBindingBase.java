/*
 * Holds six final view references, including a material TabLayout and a ViewPager, assigned once
 * in the constructor after ViewDataBinding receives the root and local field count. Being
 * abstract, it leaves invalidateAll, hasPendingBindings and executeBindings to the subclass that
 * supplies the views, and it performs no null checks on them.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPageBindingBase extends ViewDataBinding {

    public final ImageView logoImage;
    public final View divider;
    public final LinearLayout tabHeader;
    public final NotoMediumTextView titleText;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * This constructor is called by the generated subclass.
     */
    public TabPageBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, View divider, LinearLayout tabHeader, NotoMediumTextView titleText, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.divider = divider;
        this.tabHeader = tabHeader;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
