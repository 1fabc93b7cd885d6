package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerBaseBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final LinearLayout leftContainer;

    public final LinearLayout rightContainer;

    public final NotoBoldTextView titleTextView;

    /**
     * This is the androidx.viewpager ViewPager, so code driving it supplies a PagerAdapter.
     */
    public final ViewPager viewPager;

    /**
     * The first LinearLayout becomes leftContainer and the second rightContainer, so the order of the
     * arguments decides which is which.
     */
    public TabPagerBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, LinearLayout leftContainer, LinearLayout rightContainer, NotoBoldTextView titleTextView, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleTextView = titleTextView;
        this.viewPager = viewPager;
    }


}
