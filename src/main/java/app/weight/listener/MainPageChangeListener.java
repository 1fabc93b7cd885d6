/*
 * Keeps the main activity's current page and page-change flag in step with the view pager, and
 * updates the week chart on each selection. The flag is set at rest and cleared only when a drag
 * starts, so a settled pager records its page once per drag.
 */
package app.weight.listener;

import androidx.viewpager.widget.ViewPager;

import app.weight.adapter.WeekChartAdapter;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final WeightMainActivity activity;

    public MainPageChangeListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Example: a pager resting on page 2 reports offset 0 and 0 pixels. The first such call
        // with the flag clear stores 2 and sets the flag, and later calls return early.
        if (positionOffset == 0.0 && positionOffsetPixels == 0) {
            if (WeightMainActivity.isPageChanging(activity)) {
                return;
            }
            WeightMainActivity.setPageChanging(activity, true);
            WeightMainActivity.setCurrentPage(activity, position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        WeightMainActivity.updateWeekChart(activity);
        WeekChartAdapter.selectedPosition = position;
        WeightMainActivity.updateWeekChart(activity);
        WeekChartAdapter.selectedDay = 8.0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING, so only a user drag clears the flag.
        if (state == 1 && WeightMainActivity.isPageChanging(activity)) {
            WeightMainActivity.setPageChanging(activity, false);
        }
    }
}
