/*
 * Holds the week fragment for ReadOnlyWeekChartAdapter's day-selection callback. The class adds
 * nothing beyond its constructor.
 */
package weight.listener;

import app.weight.adapter.ReadOnlyWeekChartAdapter;

public class WeekChartListenerImpl implements ReadOnlyWeekChartAdapter.DaySelectListener{
    public final WeekRecordFragment weekRecordFragment;

    public WeekChartListenerImpl(WeekRecordFragment f) {
        weekRecordFragment = f;
    }

}
