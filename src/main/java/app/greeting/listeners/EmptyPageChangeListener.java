/*
 * Implements every ViewPager page-change callback as a no-op, for places where a listener must be
 * registered but page events need no handling.
 */
package app.greeting.listeners;

import androidx.viewpager.widget.ViewPager;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //  No Operation

    }

    @Override
    public void onPageSelected(int position) {
        //  No Operation

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //  No Operation

    }
}
