/*
 * Day selection handler for the week chart. It stores the chosen position on the main activity,
 * then notifies the view pager's adapter so the pages redraw with the new selection.
 */
package app.weight.listener;

import app.weight.adapter.WeekChartAdapter;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainDayClickListener implements WeekChartAdapter.DaySelectListener {

    public final WeightMainActivity activity;

    public MainDayClickListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onDaySelected(int position2) {
        System.out.println("devuser OnDayClickListener ================  position : " + position2);
        WeightMainActivity.setSelectedDayPosition(activity, position2);
        WeightMainActivity.getViewPager(activity).getAdapter().notifyDataSetChanged();
    }
}
