/*
 * Applies the day-0 rules to day index 4. Outside selectedPosition 11, a tap selects day 4 only
 * when containsValueOf finds a value; at position 11 it also needs a today index of at least 4.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener4 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener4(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$5", "onClick");
        // Example at position 11: today index 3 refuses the tap, and today index 6 selects day 4
        // only if a value is stored for it.
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 4)) {
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 4)) {
                pager.selectedDay = 4;
                WeekChartAdapter.getListener(pager).onDaySelected(4);
            }
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 4){
                    pager.selectedDay = 4;
                    WeekChartAdapter.getListener(pager).onDaySelected(4);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$5", "onClick");
    }
}
