/*
 * Applies the day-0 rules to day index 6. Outside selectedPosition 11, a tap selects day 6 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 6.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener6 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener6(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$7", "onClick");
        // Example at position 11: any today index up to 5 refuses the tap, and today index 6
        // selects day 6 even when no value is stored.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 6)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 6)) {
                pager.selectedDay = 6;
                WeekChartAdapter.getListener(pager).onDaySelected(6);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 6){
                    pager.selectedDay = 6;
                    WeekChartAdapter.getListener(pager).onDaySelected(6);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$7", "onClick");
    }
}
