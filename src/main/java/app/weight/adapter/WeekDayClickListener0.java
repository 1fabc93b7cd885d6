/*
 * Handles a tap on day index 0 of the week view: it sets the pager's selectedDay to 0 and reports
 * it through the pager's listener, but only after the position, today and stored-value checks
 * below. The agent's startEvent and endEvent calls bracket the handling.
 */
package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekDayClickListener0 implements View.OnClickListener{
    public final WeekChartAdapter pager;

    public WeekDayClickListener0(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$1", "onClick");
        // 마지막 주에서는 오늘 이후 요일 선택 제한
        if(pager.selectedPosition != 11 || !(WeekChartAdapter.getTodayIndex(pager) < 0)) {
            // 값이 있는 경우에만 클릭 기능 허용
            if (WeekChartAdapter.containsValueOf(pager, pager.selectedPosition, 0)) {
                pager.selectedDay = 0;
                WeekChartAdapter.getListener(pager).onDaySelected(0);
            }
            // 값이 없으면 마지막 주의 오늘 요일인 경우만 허용
            else {
                if(pager.selectedPosition == 11 && WeekChartAdapter.getTodayIndex(pager) == 0){
                    pager.selectedDay = 0;
                    WeekChartAdapter.getListener(pager).onDaySelected(0);
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightWeekPagerAdapter$1", "onClick");
    }
}
