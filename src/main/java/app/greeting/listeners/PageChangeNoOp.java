/*
 * ViewPager page change listener whose three callbacks all ignore their arguments and return at
 * once.
 */
package app.greeting.listeners;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeNoOp implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { }
}
