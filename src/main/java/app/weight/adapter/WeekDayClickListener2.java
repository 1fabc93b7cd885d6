/*
 * Applies the day-0 rules to day index 2. Outside selectedPosition 11, a tap selects day 2 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 2.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener2 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener2(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$3", "onClick");
        // Example at position 11: today index 1 refuses the tap, and today index 4 selects day 2
        // only if a value is stored for it.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 2)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 2)) {
                pager.selectedDay = 2;
                WeekChartAdapter.getListener(pager).onDaySelected(2);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 2){
                    pager.selectedDay = 2;
                    WeekChartAdapter.getListener(pager).onDaySelected(2);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$3", "onClick");
    }
}
