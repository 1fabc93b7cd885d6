/*
 * Shows a week after a user swipe, with the fragment's first-load flag acting as a one-shot gate.
 * Dragging clears the flag. Settling on a whole page sets it and calls displayWeek once. Button
 * taps set the flag in advance, so no second load happens.
 */
package weight.listener;

import androidx.viewpager.widget.ViewPager;

public class WeekPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeekRecordFragment fragment;
    public WeekPageChangeListener(WeekRecordFragment weekRecordFragment) {
        this.fragment = weekRecordFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Both offsets are zero only when the pager rests exactly on a page.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            if (!WeekRecordFragment.isFirstLoad(fragment)) {
                WeekRecordFragment.setFirstLoad(fragment, true);
                WeekRecordFragment.displayWeek(fragment, position);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        WeekRecordFragment.getChartAdapter(fragment).selectedPosition = position;

        // Every page selection overwrites the adapter's selected day with 8.0, whatever day was
        // chosen before.
        WeekRecordFragment.getChartAdapter(fragment).selectedDay = 8.0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The value 1 is ViewPager.SCROLL_STATE_DRAGGING.
        if (state == 1) { // dragging state
            if (WeekRecordFragment.isFirstLoad(fragment)) {
                WeekRecordFragment.setFirstLoad(fragment, false);
            }
        }
    }
}
