package app.weight.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

import weight.chart.DayValueFormatter;

public class ChartPagerAdapter extends c.A.a.a_2 {

    public Context context;
    public List<ArrayList<Entry>> values = new ArrayList<>();
    public LayoutInflater inflater;
    public int[] labelCounts;
    public LineChart chart;

    public ChartPagerAdapter(Context context, List<ArrayList<Entry>> values, int[] labelCounts) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.labelCounts = labelCounts;
        this.values = values;
    }

    @Override
    public int a() {
        return values.size();
    }

    @Override
    public boolean a(View view, Object object) {
        return view == object;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.layout_month_chart, container, false);
        chart = itemView.findViewById(R.id.chart_month);
        configureChart(chart, position);

        // The chart field must be set before this call, because updateDataSet reads it.
        updateDataSet(position);
        container.addView(itemView);
        return itemView;
    }

    public final void updateDataSet(int position){
        // Throws if position is outside values; there must be one entry list per page.
        LineDataSet dataSet = new LineDataSet(values.get(position), "");
        dataSet.a(YAxis.AxisDependency.RIGHT);

        dataSet.b(1.5f);
        dataSet.d(5f);
        dataSet.c(2.5f);
        dataSet.f(Color.WHITE);
        dataSet.h(Color.WHITE);
        dataSet.g(0);
        dataSet.g(true);
        dataSet.i(context.getResources().getColor(R.color.color_fe637d));
        dataSet.a(false);

        // When the chart already has data, its first data set is reused with new entries, and the
        // styled set made above is dropped.
        if (chart.getData() != null && chart.getData().b() > 0) {
            dataSet = (LineDataSet) chart.getData().a(0);
            dataSet.a(values.get(position));

            chart.getData().i();
            chart.l();
        }

        // The chart always gets new line data built from exactly one set.
        dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        lineData = new e.f.c.a.e.h_2(dataSets);
        chart.setData(lineData);

        chart.invalidate();
    }

    public ArrayList<e.f.c.a.h.b.e_2> dataSets;
    public e.f.c.a.e.h_2 lineData;

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Sets the chart to display only. The right axis range comes from nonzero values, widened by 5
     * on each side.
     */
    public final void configureChart(final LineChart mChart, int position){
        mChart.getDescription().a(false);

        mChart.setDrawGridBackground(false);

        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);

        mChart.setBackgroundColor(0);
        mChart.setExtraBottomOffset(10f);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.c(context.getResources().getColor(R.color.color_ffffff));
        leftAxis.d(false);
        leftAxis.c(true);
        leftAxis.e(false);
        leftAxis.f(false);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.j(30f);


        // The first nonzero value seeds both min and max. If every value is zero, both stay 0 and
        // the axis is hidden.
        float minData = 0;
        float maxData = 0;
        for (int k=0; k<values.get(position).size(); k++){
            if (values.get(position).get(k) != null && values.get(position).get(k).f() != 0){
                maxData = values.get(position).get(k).f();
                minData = values.get(position).get(k).f();
                break;
            }
        }
        // Zeros are left out of the minimum. Values below the seed can still lower the maximum
        // only if they exceed it, so an all-negative series keeps the seed as max.
        for (int i=1; i<values.get(position).size(); i++) {
            if (maxData < values.get(position).get(i).f()) {
                maxData = values.get(position).get(i).f();
            }

            if (values.get(position).get(i).f() != 0) {
                if (minData > values.get(position).get(i).f()) {
                    minData = values.get(position).get(i).f();
                }
            }
        }



        if( maxData == 0 && minData == 0) {
            rightAxis.e(false);
        } else {
            rightAxis.e(true);
        }

        // For example, values 62 to 68 give an axis range of 57 to 73.
        maxData += 5;
        minData -= 5;

        rightAxis.e(minData);
        rightAxis.d(maxData);


        rightAxis.a(context.getResources().getColor(R.color.color_80_ffff));
        rightAxis.c(false);
        rightAxis.c(context.getResources().getColor(R.color.color_80_ffff));
        rightAxis.d(true);
        rightAxis.f(1f);
        rightAxis.d(context.getResources().getColor(R.color.color_20_ffff));
        rightAxis.a(3, true);
        rightAxis.f(false);

        DayValueFormatter dayValueFormatter = new DayValueFormatter();
        XAxis xAxis = mChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.e(1f);
        // Needs one label count per page; an index past labelCounts throws.
        xAxis.d((float) labelCounts[position]);
        xAxis.f(false);
        xAxis.b(false);
        xAxis.e(true);
        xAxis.c(true);
        xAxis.c(context.getResources().getColor(R.color.color_ffffff));
        xAxis.c(1f);
        xAxis.a(12f);
        xAxis.a(context.getResources().getColor(R.color.color_80_ffff));
        xAxis.d(context.getResources().getColor(R.color.color_20_ffff));
        xAxis.f(1f);
        xAxis.a(6, true);
        xAxis.b(5f);
        xAxis.a(dayValueFormatter);

        mChart.getLegend().a(false);

        mChart.invalidate();
    }

    public static int defaultValue = -13;
}
