/*
 * Shows one display-only weekly line chart per list in weeks inside a ViewPager, each page
 * inflated from layout_week_chart. instantiateItem looks up the chart and the day label and
 * underline views, then calls configureChart to fix the axes from that week's values and
 * updateChartData to attach a white line data set. Touch, drag and scaling are all turned off, so
 * the page only displays data. The chart, data and view fields are overwritten by every page
 * created, so after several pages are built they refer to the newest page. getItemPosition makes a
 * notifyDataSetChanged call rebuild every page.
 */
package app.weight.adapter;

import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class ReadOnlyWeekChartAdapter extends PagerAdapter {
    public static double selectedDay = 8;
    public static int selectedPosition = -13;

    public android.content.Context context;
    public LayoutInflater inflater;
    public ReadOnlyWeekChartAdapter.DaySelectListener listener;
    public interface DaySelectListener {
    }

    public LineChart chart;
    public LineData lineData;
    public ArrayList<ILineDataSet> dataSets;
    /**
     * getCount returns this list's size, so a page position indexes it directly; the x axis is
     * pinned to 0..6, so entries with x outside that range fall outside the plot.
     */
    public List<ArrayList<Entry>> weeks =  new ArrayList<ArrayList<Entry>>();

    public NotoRegularTextView monLabel, tueLabel, wedLabel, thuLabel, friLabel, satLabel, sunLabel;
    public View monLine, tueLine, wedLine, thuLine, friLine, satLine, sunLine;

    /**
     * The list is stored by reference, not copied, so later changes made by the caller appear once
     * the pager rebuilds its pages.
     */
    public ReadOnlyWeekChartAdapter(Context context, List<ArrayList<Entry>> weeks) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.weeks = weeks;
    }

    public void setListener(ReadOnlyWeekChartAdapter.DaySelectListener listener) {
        this.listener = listener;
    }

    // creates the page view for the given week
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page; the same view is returned
        // as the page key, which isViewFromObject compares by identity.
        View view = inflater.inflate(R.layout.layout_week_chart, container, false);
        chart = (LineChart) view.findViewById(R.id.chart_week);

        // Day Pick
        monLabel = (NotoRegularTextView) view.findViewById(R.id.week_mon);
        tueLabel = (NotoRegularTextView) view.findViewById(R.id.week_tue);
        wedLabel = (NotoRegularTextView) view.findViewById(R.id.week_wed);
        thuLabel = (NotoRegularTextView) view.findViewById(R.id.week_thu);
        friLabel = (NotoRegularTextView) view.findViewById(R.id.week_fri);
        satLabel = (NotoRegularTextView) view.findViewById(R.id.week_sat);
        sunLabel = (NotoRegularTextView) view.findViewById(R.id.week_sun);

        monLine = view.findViewById(R.id.week_mon_line);
        tueLine = view.findViewById(R.id.week_tue_line);
        wedLine = view.findViewById(R.id.week_wed_line);
        thuLine = view.findViewById(R.id.week_thu_line);
        friLine = view.findViewById(R.id.week_fri_line);
        satLine = view.findViewById(R.id.week_sat_line);
        sunLine = view.findViewById(R.id.week_sun_line);

        // Both calls read weeks.get(position), so the y range set by configureChart comes from the
        // same week that updateChartData plots.
        configureChart(chart, position);
        updateChartData(position);

        container.addView(view);
        return view;
    }

    public final void updateChartData(int position) {
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(weeks.get(position), "");
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);

        set1.setLineWidth(1.5f); // 선두께
        set1.setCircleRadius(5f);
        set1.setCircleHoleRadius(2.5f);
        set1.setColor(Color.WHITE);
        set1.setCircleColor(Color.WHITE);
        // A color value of 0 is fully transparent, so a highlight line would not be visible.
        set1.setHighLightColor(0);
        set1.setDrawCircleHole(true);
        set1.setCircleHoleColor(context.getResources().getColor(R.color.color_fe637d));
        set1.setDrawFilled(false); // 채음

        // A freshly inflated chart has no data, so instantiateItem always uses the new styled set;
        // if the chart already holds data, its first set is reused with its old style and only its
        // values are replaced.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(weeks.get(position));

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }

        dataSets = new ArrayList<>();
        dataSets.add(set1);

        // A new LineData wraps the chosen set in either case and replaces whatever the chart held.
        this.lineData = new LineData(dataSets);
        chart.setData(lineData);

        chart.invalidate();
    }


    // removes the page view
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    // pages are always recreated
    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged destroys and re-instantiates
        // every page instead of keeping the existing views.
        return -2;
    }

    // page count
    @Override
    public int getCount() {
        return weeks.size();
    }

    // page view matches its key
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public final void configureChart(LineChart chart, int position) {
        chart.getDescription().setEnabled(false);

        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(50);

        // All touch input is off, so no point can be selected or highlighted on these pages.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.resetViewPortOffsets();
        chart.setBackgroundColor(Color.TRANSPARENT);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setSpaceTop(30.0f);
        rightAxis.setSpaceBottom(30.0f);

        // Zero y values count as missing days: the first non-null, nonzero y seeds both bounds,
        // then max takes any larger y while min only takes smaller nonzero ones. For y values 0,
        // 62.5, 61.0, 0, 63.2 the bounds are 61.0 and 63.2, so the axis runs from 56.0 to 68.2. A
        // week with no nonzero value leaves both bounds at 0 and the axis at -5 to 5.
        float max = 0, min = 0;
        for (int i = 0; i < weeks.get(position).size(); i++) {
            if(weeks.get(position).get(i) != null && weeks.get(position).get(i).getY() != 0) {
                max = weeks.get(position).get(i).getY();
                min = weeks.get(position).get(i).getY();
                break;
            }
        }
        for (int i = 1; i < weeks.get(position).size(); i++) {
            if (max < weeks.get(position).get(i).getY()) {
                max = weeks.get(position).get(i).getY();
            }
            if(weeks.get(position).get(i).getY() != 0) {
                if (min > weeks.get(position).get(i).getY()) {
                    min = weeks.get(position).get(i).getY();
                }
            }
        }
        rightAxis.setAxisMinimum(min - 5);
        rightAxis.setAxisMaximum(max + 5);

        rightAxis.setDrawLabels(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawLabels(false);
        // One slot per weekday, fixed regardless of the entries supplied.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6);
        xAxis.setDrawGridLines(false);

        xAxis.setTextColor(0);

        xAxis.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_20_ffff));
        xAxis.setGridLineWidth(1f);

        chart.getLegend().setEnabled(false);

        chart.invalidate();
    }

}
