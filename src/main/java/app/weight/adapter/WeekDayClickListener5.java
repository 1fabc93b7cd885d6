/*
 * Applies the day-0 rules to day index 5. Outside selectedPosition 11, a tap selects day 5 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 5.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener5 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener5(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$6", "onClick");
        // Example at position 11: today index 4 refuses the tap, while today index 5 with no
        // stored value still selects day 5 through the check below.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 5)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 5)) {
                pager.selectedDay = 5;
                WeekChartAdapter.getListener(pager).onDaySelected(5);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 5){
                    pager.selectedDay = 5;
                    WeekChartAdapter.getListener(pager).onDaySelected(5);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$6", "onClick");
    }
}
