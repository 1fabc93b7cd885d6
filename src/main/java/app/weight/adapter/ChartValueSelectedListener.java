/*
 * Forwards chart selection events to a WeekChartAdapter. A selected entry is stored with its
 * highlight and the pager's day labels are reset; for an ordinary entry, its x value then becomes
 * the selected day and is marked with selectDay.
 */
package app.weight.adapter;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class ChartValueSelectedListener implements OnChartValueSelectedListener {

    public final WeekChartAdapter pager;

    public ChartValueSelectedListener(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {

        pager.selectedEntry = e;
        pager.highlight = highlight;

        // 주별 차트의 선택 값들을 한번에 reset
        pager.initDayLabels();

        // CandleEntry is checked before the general case; for it the labels stay reset and no day
        // is selected.
        if(pager.selectedEntry instanceof CandleEntry){
            CandleEntry range = (CandleEntry) pager.selectedEntry;
        // 선택한 항목의 x 값으로 요일 선택 표시
        }else if(pager.selectedEntry != null){
            pager.selectedDay = pager.selectedEntry.getX();
            System.out.println("jdoe setOnChartValueSelectedListener SelectDay : " + pager.selectedDay);
            pager.selectDay(pager.selectedDay);
        }

    }

    @Override
    public void onNothingSelected() {
        // Marks the stored selectedDay again instead of clearing the selection.
        pager.selectDay(pager.selectedDay);
    }
}
