/*
 * Builds one static line-chart page for each entry list in values, for a ViewPager.
 * instantiateItem inflates the page, points the shared chart field at its chart, lets
 * configureChart size the axes from that page's data and labelCounts, and then lets updateDataSet
 * attach a styled white line. Each page created overwrites the chart, dataSets and lineData
 * fields, so they refer to the last instantiated page. values and labelCounts are indexed by the
 * same page position, so labelCounts needs at least values.size() entries.
 */
package app.weight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

import weight.chart.DayValueFormatter;

public class ChartPagerAdapter extends PagerAdapter {

    public Context context;
    /**
     * The constructor replaces this with the caller's list itself. Each inner list holds one
     * page's points, and the outer size sets the page count.
     */
    public List<ArrayList<Entry>> values = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * For each page, this is the largest x value on the x axis; the axis always starts at 1.
     */
    public int[] labelCounts;
    public LineChart chart;

    public ChartPagerAdapter(Context context, List<ArrayList<Entry>> values, int[] labelCounts) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.labelCounts = labelCounts;
        this.values = values;
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.layout_month_chart, container, false);
        chart = itemView.findViewById(R.id.chart_month);
        // This must follow the assignment above, because updateDataSet takes no chart argument and
        // works on the chart field.
        configureChart(chart, position);

        updateDataSet(position);
        container.addView(itemView);
        return itemView;
    }

    public final void updateDataSet(int position){
        // This styled set is used only when the chart has no data yet, as for a freshly inflated
        // page; otherwise it is swapped below for the chart's existing first set, which keeps its
        // own styling.
        LineDataSet dataSet = new LineDataSet(values.get(position), "");
        // The line is plotted against the right axis, whose range configureChart sets; the left
        // axis has its labels hidden.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        dataSet.setLineWidth(1.5f);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleHoleRadius(2.5f);
        dataSet.setColor(Color.WHITE);
        dataSet.setCircleColor(Color.WHITE);
        // Color 0 is fully transparent, so highlight lines do not show.
        dataSet.setHighLightColor(0);
        dataSet.setDrawCircleHole(true);
        dataSet.setCircleHoleColor(context.getResources().getColor(R.color.color_fe637d));
        dataSet.setDrawFilled(false);

        // When data already exists, the new values are pushed into the current first data set, and
        // both the data and the chart are told the values changed.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            dataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            dataSet.setValues(values.get(position));

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }

        // In either case the chosen set is wrapped alone in a new LineData, set on the chart and
        // redrawn.
        dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        lineData = new LineData(dataSets);
        chart.setData(lineData);

        chart.invalidate();
    }

    public ArrayList<ILineDataSet> dataSets;
    public LineData lineData;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public final void configureChart(final LineChart mChart, int position){
        mChart.getDescription().setEnabled(false);

        mChart.setDrawGridBackground(false);

        // With touch input off, a page cannot be dragged, scaled or highlighted by tapping.
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setBackgroundColor(0);
        mChart.setExtraBottomOffset(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.color_ffffff));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(false);
        leftAxis.setGranularityEnabled(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setSpaceBottom(30f);


        float minData = 0;
        float maxData = 0;
        // Seeds min and max from the first non-null entry with a nonzero y; for the minimum, a
        // zero y counts as no measurement.
        for (int k=0; k<values.get(position).size(); k++){
            if (values.get(position).get(k) != null && values.get(position).get(k).getY() != 0){
                maxData = values.get(position).get(k).getY();
                minData = values.get(position).get(k).getY();
                break;
            }
        }
        // Starts at index 1 wherever the seed was found; max takes any y, min only nonzero ones.
        // Example: ys 0, 62.5, 0, 61.0, 63.2 seed both at 62.5, then min becomes 61.0 and max
        // 63.2.
        for (int i=1; i<values.get(position).size(); i++) {
            if (maxData < values.get(position).get(i).getY()) {
                maxData = values.get(position).get(i).getY();
            }

            if (values.get(position).get(i).getY() != 0) {
                if (minData > values.get(position).get(i).getY()) {
                    minData = values.get(position).get(i).getY();
                }
            }
        }



        // Both are still 0 only when no nonzero value was found or the list is empty, since a
        // seeded min never returns to 0.
        if( maxData == 0 && minData == 0) {
            rightAxis.setDrawLabels(false);
        } else {
            rightAxis.setDrawLabels(true);
        }

        // Pads 5 units on each side, so 61.0 to 63.2 becomes an axis from 56.0 to 68.2, and with
        // no data the axis spans -5 to 5.
        maxData += 5;
        minData -= 5;

        rightAxis.setAxisMinimum(minData);
        rightAxis.setAxisMaximum(maxData);


        rightAxis.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(context.getResources().getColor(R.color.color_80_ffff));
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridLineWidth(1f);
        rightAxis.setGridColor(context.getResources().getColor(R.color.color_20_ffff));
        // Forcing exactly three labels puts them at the minimum, middle and maximum, for example
        // 56.0, 62.1 and 68.2.
        rightAxis.setLabelCount(3, true);
        rightAxis.setGranularityEnabled(false);

        DayValueFormatter dayValueFormatter = new DayValueFormatter();
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Six forced labels are spread evenly from 1 to this page's labelCounts value, so a
        // maximum of 31 gives labels at 1, 7, 13, 19, 25 and 31, each formatted by
        // DayValueFormatter.
        xAxis.setAxisMinimum(1f);
        xAxis.setAxisMaximum((float) labelCounts[position]);
        xAxis.setGranularityEnabled(false);
        xAxis.setAvoidFirstLastClipping(false);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.color_ffffff));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_20_ffff));
        xAxis.setGridLineWidth(1f);
        xAxis.setLabelCount(6, true);
        xAxis.setYOffset(5f);
        xAxis.setValueFormatter(dayValueFormatter);

        mChart.getLegend().setEnabled(false);

        mChart.invalidate();
    }

    public static int selectedPosition = -13;
}
