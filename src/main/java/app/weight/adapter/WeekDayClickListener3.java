/*
 * Applies the day-0 rules to day index 3. Outside selectedPosition 11, a tap selects day 3 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 3.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener3 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener3(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$4", "onClick");
        // Example at position 11: today index 2 refuses the tap, while today index 3 with no
        // stored value still selects day 3 through the check below.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 3)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 3)) {
                pager.selectedDay = 3;
                WeekChartAdapter.getListener(pager).onDaySelected(3);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 3){
                    pager.selectedDay = 3;
                    WeekChartAdapter.getListener(pager).onDaySelected(3);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$4", "onClick");
    }
}
