/*
 * Shows one interactive weekly line chart per list in weeks inside a ViewPager, with seven day
 * labels reporting a Monday-first index 0 to 6. instantiateItem inflates a page, wires each label
 * to selectDay, then calls configureChart to fix the axes and install the tap callback, and
 * updateChartData to plot the week and restore a highlight. Label taps and chart taps both end in
 * selectDay, which passes the index to the DaySelectListener, so setListener must come before any
 * touch. The static selectedPosition and selectedDay choose which page and day stay highlighted
 * when pages are rebuilt.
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
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import weight.chart.WeightMarkerView;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Each call to instantiateItem(ViewGroup, int) overwrites chart, lineData and the label and line fields, so they
 * refer to the most recently created page, not necessarily the visible one.
 */
public class WeekChartAdapter extends PagerAdapter {
    /**
     * Static, so one value is shared by every instance and outlives page rebuilds; 8 lies outside
     * 0..6, and updateChartData treats it as no day chosen. The constructor overwrites it for all
     * instances.
     */
    public static double selectedDay = 8;
    /**
     * Page index of the selected week; -13 matches no page position, so while it keeps this value
     * every page takes the today branch in updateChartData.
     */
    public static int selectedPosition = -13;
    /**
     * Set from the chart's value-selected callback; onNothingSelected re-applies highlight so that
     * a tap on empty space keeps the last selection.
     */
    public Entry selectedEntry;
    public Highlight highlight;

    public android.content.Context context;
    public LayoutInflater inflater;
    public WeekChartAdapter.DaySelectListener listener;
    /**
     * Receives the Monday-first day index 0 to 6 from selectDay, whether the tap came from a label
     * or from a chart point.
     */
    public interface DaySelectListener {
        public void onDaySelected(int day);
    }

    public LineChart chart;
    public LineData lineData;
    public ArrayList<ILineDataSet> dataSets;
    public List<ArrayList<Entry>> weeks =  new ArrayList<ArrayList<Entry>>();

    public NotoRegularTextView monLabel, tueLabel, wedLabel, thuLabel, friLabel, satLabel, sunLabel;
    public View monLine, tueLine, wedLine, thuLine, friLine, satLine, sunLine;

    public WeekChartAdapter(Context context, List<ArrayList<Entry>> weeks, int selectDay) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.weeks = weeks;

        // Writes the static field through the instance, so creating a second adapter also changes
        // the day that the first one sees.
        this.selectedDay = selectDay;
    }

    public void setListener(WeekChartAdapter.DaySelectListener listener) {
        this.listener = listener;
    }

    public static WeekChartAdapter.DaySelectListener getListener(WeekChartAdapter adapter) {
        return adapter.listener;
    }

    public static boolean containsValueOf(WeekChartAdapter adapter, int page, double value) {
        return adapter.containsValue(page, value);
    }

    /**
     * Today's Monday-first index (Monday 0 ... Sunday 6), without lighting any label.
     */
    public static int getTodayIndex(WeekChartAdapter adapter) {
        // Calendar.DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so adding 5 and taking the
        // remainder by 7 shifts Monday to 0: Monday 2 gives 7 % 7 = 0, Saturday 7 gives 12 % 7 =
        // 5, and Sunday 1 gives 6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    // creates the page view for the given week
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because addView below attaches the page, and the returned view is
        // the key that isViewFromObject compares by identity.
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

        // Each label passes a fixed index matching the x values that onValueSelected forwards, so
        // a label tap and a tap on the point at that x report the same day.
        monLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(0);
            }
        });
        tueLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(1);
            }
        });
        wedLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(2);
            }
        });
        thuLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(3);
            }
        });
        friLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(4);
            }
        });
        satLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(5);
            }
        });
        sunLabel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectDay(6);
            }
        });

        // The underlines must be found before updateChartData, which may call highlightDay or
        // highlightToday and make one of them visible.
        monLine = view.findViewById(R.id.week_mon_line);
        tueLine = view.findViewById(R.id.week_tue_line);
        wedLine = view.findViewById(R.id.week_wed_line);
        thuLine = view.findViewById(R.id.week_thu_line);
        friLine = view.findViewById(R.id.week_fri_line);
        satLine = view.findViewById(R.id.week_sat_line);
        sunLine = view.findViewById(R.id.week_sun_line);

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
        set1.setHighLightColor(0);
        set1.setDrawCircleHole(true);
        set1.setCircleHoleColor(context.getResources().getColor(R.color.color_fe637d));
        set1.setDrawFilled(false); // 채음

        // A freshly inflated chart has no data, so instantiateItem always uses the new styled set;
        // if the chart already holds data, its first set is reused with its old style and only its
        // values are replaced.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet)chart.getData().getDataSetByIndex(0);
            set1.setValues(weeks.get(position));

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }

        dataSets = new ArrayList<>();
        dataSets.add(set1);

        this.lineData = new LineData(dataSets);
        chart.setData(lineData);

        WeightMarkerView mv = new WeightMarkerView(this.context, R.layout.custom_select_marker);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // 선택 초기화시키지 않기
        System.out.println("jdoe selectWeek : " + selectedPosition + "   position : " + position + " SelectDay : " + selectedDay);
        // If this page is the selected one and the stored day has a point on it, that day's label
        // is lit and its points are highlighted; on any other page, today's label and index are
        // used instead. For example, with today Wednesday, selectedPosition 3 and selectedDay 5,
        // page 3 lights Saturday and highlights x 5, while page 2 lights Wednesday and highlights
        // x 2.
        if(selectedPosition == position && selectedDay != 8 && containsValue(selectedPosition, selectedDay)){
            List<Highlight> list = findHighlights((float)selectedDay);

            highlightDay(selectedDay);

            Highlight[] highlights = null;
            highlights = (Highlight[])list.toArray(new Highlight[0]);
            chart.highlightValues(highlights);
        }else if(selectedPosition != position){ // 다른 페이지면 오늘 요일 기준으로 해줌
            List<Highlight> list = findHighlights(highlightToday());

            Highlight[] highlights = null;
            highlights = (Highlight[])list.toArray(new Highlight[0]);
            chart.highlightValues(highlights);
        }else if(selectedPosition == position && highlightToday() == selectedDay){
            List<Highlight> list = findHighlights(highlightToday());

            Highlight[] highlights = null;
            highlights = (Highlight[])list.toArray(new Highlight[0]);
            chart.highlightValues(highlights);
        }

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
        // every page, rerunning the highlight choice in updateChartData.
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
        // A tap must land within 50 dp of a point to highlight it.
        chart.setMaxHighlightDistance(50);

        // Only taps are enabled; drag, scale and pinch stay off, so the user cannot change the
        // axis ranges set below.
        chart.setTouchEnabled(true);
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

        // Zero y values count as missing: the first non-null, nonzero y seeds both bounds, then
        // max takes any larger y and min only smaller nonzero ones. For y values 70.0, 0, 68.4,
        // 71.1 the bounds are 68.4 and 71.1, and the axis spans 63.4 to 76.1.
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
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(6);
        xAxis.setDrawGridLines(false);

        xAxis.setTextColor(0);

        xAxis.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        xAxis.setGridColor(context.getResources().getColor(R.color.color_20_ffff));
        xAxis.setGridLineWidth(1f);

        chart.getLegend().setEnabled(false);

        chart.invalidate();

        // chart click listener
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            public void onValueSelected(Entry e, Highlight h) {
                selectedEntry = e;
                highlight = h;
                // A day is reported only when h.getDataSetIndex() is 0. Any other value only records the entry
                // and the highlight.
                if(h.getDataSetIndex() == 0){
                    // e.getX() widens from float to double, and selectDay reacts only to the exact
                    // values 0 to 6.
                    selectDay(e.getX());
                }
            }

            public void onNothingSelected() {
                // Re-applying the stored highlight keeps the last selected point marked when a tap
                // lands away from every point.
                Highlight[] highlights = new Highlight[]{highlight};
                chart.highlightValues(highlights);
                // or highlight null would be automatically set by mChart at onTouchEvent
            }
        });
    }

    public final float highlightToday() {
        // Maps Calendar's Sunday-1 numbering to the same Monday-first index as getTodayIndex and
        // brightens that label and underline; day starts at 0, so the Monday branch needs no
        // assignment. Nothing is dimmed first, so a label lit earlier stays lit.
        int day = 0;
        int tag = Calendar.getInstance().get(Calendar.DAY_OF_WEEK); // Sunday = 1

        if (tag == 2) { // Monday
            monLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            monLine.setVisibility(View.VISIBLE);
        } else if (tag == 3) { // Tuesday
            day = 1;
            tueLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tueLine.setVisibility(View.VISIBLE);
        } else if (tag == 4) { // Wednesday
            day = 2;
            wedLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            wedLine.setVisibility(View.VISIBLE);
        } else if (tag == 5) { // Thursday
            day = 3;
            thuLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            thuLine.setVisibility(View.VISIBLE);
        } else if (tag == 6) { // Friday
            day = 4;
            friLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            friLine.setVisibility(View.VISIBLE);
        } else if (tag == 7) { // Saturday
            day = 5;
            satLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            satLine.setVisibility(View.VISIBLE);
        } else if (tag == 1) { // Sunday
            day = 6;
            sunLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            sunLine.setVisibility(View.VISIBLE);
        }

        return day;
    }

    public final void selectDay(double day){
        // Exact comparisons against 0 to 6; any other value, such as 8 or a fractional x, is
        // ignored without calling the listener. The listener is used without a null check, so
        // setListener must run before the first tap.
        if (day == 0) { // Monday
            listener.onDaySelected(0);
        } else if (day == 1) { // Tuesday
            listener.onDaySelected(1);
        } else if (day == 2) { // Wednesday
            listener.onDaySelected(2);
        } else if (day == 3) { // Thursday
            listener.onDaySelected(3);
        } else if (day == 4) { // Friday
            listener.onDaySelected(4);
        } else if (day == 5) { // Saturday
            listener.onDaySelected(5);
        } else if (day == 6) { // Sunday
            listener.onDaySelected(6);
        }
    }

    // 선택된 요일 라벨 강조
    public final void highlightDay(double day) {
        // Only brightens: labels lit earlier stay lit until initDayLabels resets them, and a day
        // outside 0 to 6 changes nothing.
        if (day == 0) { // Monday
            monLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            monLine.setVisibility(View.VISIBLE);
        } else if (day == 1) { // Tuesday
            tueLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            tueLine.setVisibility(View.VISIBLE);
        } else if (day == 2) { // Wednesday
            wedLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            wedLine.setVisibility(View.VISIBLE);
        } else if (day == 3) { // Thursday
            thuLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            thuLine.setVisibility(View.VISIBLE);
        } else if (day == 4) { // Friday
            friLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            friLine.setVisibility(View.VISIBLE);
        } else if (day == 5) { // Saturday
            satLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            satLine.setVisibility(View.VISIBLE);
        } else if (day == 6) { // Sunday
            sunLabel.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            sunLine.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Exact double equality against each non-null entry's getX(). It returns false for an empty week.
     */
    public final boolean containsValue(int page, double value){
        // updateChartData uses this so that the stored day is restored only when the selected week
        // has a point at exactly that x.
        boolean flag = false;
        for(int i=0; i < weeks.get(page).size(); i++){
            if(weeks.get(page).get(i) != null && weeks.get(page).get(i).getX() == value) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public final void initDayLabels() { // clear all highlights
        // Returns every label to the dim color with its weekday text, Monday first, and hides
        // every underline; it is the only method here that undoes highlightDay and highlightToday.
        monLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        monLabel.setText("월");
        monLine.setVisibility(View.INVISIBLE);

        tueLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        tueLabel.setText("화");
        tueLine.setVisibility(View.INVISIBLE);

        wedLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        wedLabel.setText("수");
        wedLine.setVisibility(View.INVISIBLE);

        thuLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        thuLabel.setText("목");
        thuLine.setVisibility(View.INVISIBLE);

        friLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        friLabel.setText("금");
        friLine.setVisibility(View.INVISIBLE);

        satLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        satLabel.setText("토");
        satLine.setVisibility(View.INVISIBLE);

        sunLabel.setTextColor(context.getResources().getColor(R.color.color_80_ffff));
        sunLabel.setText("일");
        sunLine.setVisibility(View.INVISIBLE);
    }




    /**
     * @param day  x value (day index) to highlight
     * @return highlights of the entries whose x value equals day, for each set
     */
    public final ArrayList<Highlight> findHighlights(float day) {
        // Walks every set in lineData from getXMin() to getXMax() inclusive, and can return several highlights
        // if more than one entry matches day. It returns an empty list when nothing matches, and
        // passing that empty list to chart.highlightValues clears the highlight.
        ArrayList<Highlight> highlights = new ArrayList<>();
        // getEntryForXValue returns the entry nearest to j, so a week with gaps can match day at
        // several j. With entries at x 0, 3 and 6 and a day of 3, j = 2, 3 and 4 all resolve to
        // the entry at 3, giving three highlights whose x is j and whose y is that entry's y.
        for (int i = 0; i < lineData.getDataSetCount(); i++) {
            for (int j = (int) lineData.getDataSetByIndex(i).getXMin(); j < (int) lineData.getDataSetByIndex(i).getXMax() + 1; j++) {
                // Float.NaN as the y hint makes the lookup choose by x alone; the same nearest
                // entry is fetched again for the x comparison below.
                float yValue = ((ILineDataSet) lineData.getDataSetByIndex(i)).getEntryForXValue(j, Float.NaN).getY();

                if (day == ((ILineDataSet) lineData.getDataSetByIndex(i)).getEntryForXValue(j, Float.NaN).getX()) {
                    highlights.add(new Highlight((float) j, yValue, i));
                }
            }
        }

        return highlights;
    }


}
