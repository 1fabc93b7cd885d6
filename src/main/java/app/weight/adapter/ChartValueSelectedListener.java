package app.weight.adapter;

import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;

public class ChartValueSelectedListener implements e.f.c.a.i.c_2 {

    public final WeekChartAdapter pager;

    public ChartValueSelectedListener(WeekChartAdapter pager){
        this.pager = pager;
    }

    @Override
    public void a(Entry e, e.f.c.a.g.c_2 highlight) {

        // The entry and highlight are stored before the labels are reset, so that later reads see
        // this selection.
        WeekChartAdapter.setSelectedEntry(pager, e);
        WeekChartAdapter.setHighlight(pager, highlight);

        // 주별 차트의 선택 값들을 한번에 reset
        WeekChartAdapter.resetDayLabels(pager);

        // A candle entry changes no day selection; only other entries move the selected day.
        if(WeekChartAdapter.getSelectedEntry(pager) instanceof CandleEntry){
            CandleEntry range = (CandleEntry) WeekChartAdapter.getSelectedEntry(pager);
        // 선택한 항목의 x 값으로 요일 선택 표시
        }else if(WeekChartAdapter.getSelectedEntry(pager) != null){
            pager.selectedDay = WeekChartAdapter.getSelectedEntry(pager).g();
            System.out.println("jdoe setOnChartValueSelectedListener SelectDay : " + pager.selectedDay);
            WeekChartAdapter.selectDay(pager, pager.selectedDay);
        }

    }

    @Override
    public void a() {
        // When nothing is selected, the last selected day is shown again instead of clearing it.
        WeekChartAdapter.selectDay(pager, pager.selectedDay);
    }
}
