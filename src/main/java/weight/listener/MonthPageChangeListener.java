package weight.listener;

import androidx.viewpager.widget.ViewPager;

/**
 * Loads a month after a user swipe, using the fragment's initial-load flag as a one-shot gate. A
 * drag clears the flag. When the scroll then settles at a whole page, the flag is set and
 * showMonthAt runs once. Button taps set the flag themselves to skip this step.
 */
public class MonthPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MonthWeightFragment fragment;

    public MonthPageChangeListener(MonthWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Zero offset and zero pixels mean the pager rests exactly on a page. A drag released back
        // onto the same page also reaches this point and reloads that month.
        if (positionOffset == 0 && positionOffsetPixels == 0) {
            if (!MonthWeightFragment.isInitialLoad(fragment)) {
                MonthWeightFragment.setInitialLoad(fragment, true);
                MonthWeightFragment.showMonthAt(fragment, position);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The adapter's selected position is updated on every selection, including ones made by
        // the buttons.
        MonthWeightFragment.getChartAdapter(fragment).selectedPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The value 1 is ViewPager.SCROLL_STATE_DRAGGING.
        if (state == 1) { // dragging state
            if (MonthWeightFragment.isInitialLoad(fragment)) {
                MonthWeightFragment.setInitialLoad(fragment, false);
            }
        }
    }
}
