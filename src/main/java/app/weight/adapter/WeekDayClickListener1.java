/*
 * Applies the day-0 rules to day index 1. Outside selectedPosition 11, a tap selects day 1 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 1.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener1 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener1(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$2", "onClick");
        // Example at position 11: today index 0 refuses the tap, while today index 1 with no
        // stored value still selects day 1 through the check below.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 1)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 1)) {
                pager.selectedDay = 1;
                WeekChartAdapter.getListener(pager).onDaySelected(1);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 1){
                    pager.selectedDay = 1;
                    WeekChartAdapter.getListener(pager).onDaySelected(1);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$2", "onClick");
    }
}
