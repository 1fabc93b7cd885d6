package app.weight.adapter;

import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import c.A.a.a_2;
import e.f.c.a.e.h_2;
import e.f.c.a.g.c_2;
import e.f.c.a.h.b.e_2;

/**
 * Each call to a(ViewGroup, int) overwrites chart, lineData and the label and line fields, so they
 * refer to the most recently created page, not necessarily the visible one.
 */
public class WeekChartAdapter extends a_2 {
    /**
     * Shared by every instance. 8 is the "no day chosen" marker checked in updateChartData; real
     * days run 0 (Monday) to 6 (Sunday).
     */
    public static double selectedDay = 8;
    /**
     * Shared by every instance. -13 matches no page index, so before any page is recorded every
     * page takes the "other page" branch in updateChartData.
     */
    public static int selectedPosition = -13;
    public Entry selectedEntry;
    public c_2 highlight;

    public android.content.Context context;
    public LayoutInflater inflater;
    public WeekChartAdapter.DaySelectListener listener;
    public interface DaySelectListener {
        public void onDaySelected(int day);
    }

    public LineChart chart;
    public h_2 lineData;
    public ArrayList<e_2> dataSets;
    public List<ArrayList<Entry>> weeks =  new ArrayList<ArrayList<Entry>>();

    public NotoRegularTextView monLabel, tueLabel, wedLabel, thuLabel, friLabel, satLabel, sunLabel;
    public View monLine, tueLine, wedLine, thuLine, friLine, satLine, sunLine;

    /**
     * selectDay is written to the static selectedDay, so constructing a new adapter resets the day
     * for all instances.
     */
    public WeekChartAdapter(Context context, List<ArrayList<Entry>> weeks, int selectDay) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.weeks = weeks;

        this.selectedDay = selectDay;
    }

    public void setListener(WeekChartAdapter.DaySelectListener listener) {
        this.listener = listener;
    }

    // creates the page view for the given week
    @Override
    public Object a(ViewGroup container, int position) {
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

        monLine = view.findViewById(R.id.week_mon_line);
        tueLine = view.findViewById(R.id.week_tue_line);
        wedLine = view.findViewById(R.id.week_wed_line);
        thuLine = view.findViewById(R.id.week_thu_line);
        friLine = view.findViewById(R.id.week_fri_line);
        satLine = view.findViewById(R.id.week_sat_line);
        sunLine = view.findViewById(R.id.week_sun_line);

        // Axis bounds are computed from this week's values before the data is attached by
        // updateChartData.
        configureChart(chart, position);
        updateChartData(position);

        container.addView(view);
        return view;
    }

    public final void updateChartData(int position) {
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(weeks.get(position), "");
        set1.a(YAxis.AxisDependency.RIGHT);

        set1.b(1.5f); // 선두께
        set1.d(5f);
        set1.c(2.5f);
        set1.f(Color.WHITE);
        set1.h(Color.WHITE);
        set1.g(0);
        set1.g(true);
        set1.i(context.getResources().getColor(R.color.color_fe637d));
        set1.a(false); // 채음

        // A chart that already has data reuses its first set and swaps in the new entries, so the
        // styling set up above applies only to a chart's first data load.
        if (chart.getData() != null && chart.getData().b() > 0) {
            set1 = (LineDataSet)chart.getData().a(0);
            set1.a(weeks.get(position));

            chart.getData().i();
            chart.l();
        }

        dataSets = new ArrayList<>();
        dataSets.add(set1);

        this.lineData = new h_2(dataSets);
        chart.setData(lineData);

        // A new marker is attached on every data update.
        WeightMarkerView mv = new WeightMarkerView(this.context, R.layout.custom_select_marker);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // 선택 초기화시키지 않기
        System.out.println("jdoe selectWeek : " + selectedPosition + "   position : " + position + " SelectDay : " + selectedDay);
        // The highlight is restored only if this page is the recorded page, a day has been chosen,
        // and that day exists among the page's entries. Otherwise the stored day would have no
        // entry to highlight.
        if(selectedPosition == position && selectedDay != 8 && containsValue(selectedPosition, selectedDay)){
            List<c_2> list = findHighlights((float)selectedDay);

            // Only the chosen day's label is painted here. highlightToday is not called in this
            // branch, so today's label is not lit on this page.
            highlightDay(selectedDay);

            c_2[] highlights = null;
            highlights = (c_2[])list.toArray(new c_2[0]);
            chart.a(highlights);
        }else if(selectedPosition != position){ // 다른 페이지면 오늘 요일 기준으로 해줌
            List<c_2> list = findHighlights(highlightToday());

            c_2[] highlights = null;
            highlights = (c_2[])list.toArray(new c_2[0]);
            chart.a(highlights);
        }else if(selectedPosition == position && highlightToday() == selectedDay){
            List<c_2> list = findHighlights(highlightToday());

            c_2[] highlights = null;
            highlights = (c_2[])list.toArray(new c_2[0]);
            chart.a(highlights);
        }

        chart.invalidate();
    }


    // removes the page view
    @Override
    public void a(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    // pages are always recreated
    @Override
    public int a(Object object) {
        return -2;
    }

    // page count
    @Override
    public int a() {
        return weeks.size();
    }

    // page view matches its key
    @Override
    public boolean a(View view, Object o) {
        return view == o;
    }

    // page title
    @Override
    public CharSequence c(int position) {
        return "";
    }

    public final void configureChart(LineChart chart, int position) {
        chart.getDescription().a(false);

        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(50);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        chart.p();
        chart.setBackgroundColor(Color.TRANSPARENT);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.a(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.i(30.0f);
        rightAxis.j(30.0f);

        // Zero is treated as "no value": the first non-zero entry seeds both max and min. If every
        // value is zero, both stay 0 and the axis spans -5 to 5.
        float max = 0, min = 0;
        for (int i = 0; i < weeks.get(position).size(); i++) {
            if(weeks.get(position).get(i) != null && weeks.get(position).get(i).f() != 0) {
                max = weeks.get(position).get(i).f();
                min = weeks.get(position).get(i).f();
                break;
            }
        }
        // Starts at 1 because entry 0 was already considered by the seeding loop. Zeros can raise
        // max, but they never lower min.
        for (int i = 1; i < weeks.get(position).size(); i++) {
            if (max < weeks.get(position).get(i).f()) {
                max = weeks.get(position).get(i).f();
            }
            if(weeks.get(position).get(i).f() != 0) {
                if (min > weeks.get(position).get(i).f()) {
                    min = weeks.get(position).get(i).f();
                }
            }
        }
        // Adds 5 units of padding on each side. For values {0, 62.5, 61}, max is 62.5 and min is
        // 61, so the axis runs from 56 to 67.5.
        rightAxis.e(min - 5);
        rightAxis.d(max + 5);

        rightAxis.e(false);
        rightAxis.c(false);
        rightAxis.d(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.e(false);
        // The x range is fixed at 0 to 6, one slot per weekday, Monday first.
        xAxis.e(0);
        xAxis.d(6);
        xAxis.c(false);

        xAxis.a(0);

        xAxis.a(context.getResources().getColor(R.color.color_80_ffff));
        xAxis.d(context.getResources().getColor(R.color.color_20_ffff));
        xAxis.f(1f);

        chart.getLegend().a(false);

        chart.invalidate();

        // chart click listener
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            public void onValueSelected(Entry e, c_2 h) {
                selectedEntry = e;
                highlight = h;
                // A day is reported only when h.h() is 0. Any other value only records the entry
                // and the highlight.
                if(h.h() == 0){
                    selectDay(e.g());
                }
            }

            public void onNothingSelected() {
                // Re-applies the last recorded highlight so that tapping empty chart space keeps
                // the current selection. If nothing has been selected yet, the array holds a
                // single null.
                c_2[] highlights = new c_2[]{highlight};
                chart.a(highlights);
                // or highlight null would be automatically set by mChart at onTouchEvent
            }
        });
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, which has Sunday as 1, onto this adapter's Monday-first index.
     * For example, Wednesday (4) becomes 2 and Sunday (1) becomes 6. The method also lights that
     * label on the current fields. Labels that are already lit are not cleared here; initDayLabels
     * does that.
     */
    public final float highlightToday() {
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

    /**
     * Only the exact values 0 to 6 reach the listener. Any other value, including a fraction, is
     * ignored. The value is a double because chart values arrive as floats.
     */
    public final void selectDay(double day){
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
     * Exact double equality against each non-null entry's g(). It returns false for an empty week.
     */
    public final boolean containsValue(int page, double value){
        boolean flag = false;
        for(int i=0; i < weeks.get(page).size(); i++){
            if(weeks.get(page).get(i) != null && weeks.get(page).get(i).g() == value) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Restores the dimmed colour, the weekday text and a hidden underline for all seven labels on
     * the current fields.
     */
    public final void initDayLabels() { // clear all highlights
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
    public final ArrayList<c_2> findHighlights(float day) {
        // Walks every set in lineData from n() to u() inclusive, and can return several highlights
        // if more than one entry matches day. It returns an empty list when nothing matches, and
        // passing that empty list to chart.a clears the highlight.
        ArrayList<c_2> highlights = new ArrayList<>();
        for (int i = 0; i < lineData.b(); i++) {
            for (int j = (int) lineData.a(i).n(); j < (int) lineData.a(i).u() + 1; j++) {
                float yValue = ((e_2) lineData.a(i)).b(j, Float.NaN).f();

                if (day == ((e_2) lineData.a(i)).b(j, Float.NaN).g()) {
                    highlights.add(new c_2((float) j, yValue, i));
                }
            }
        }

        return highlights;
    }


}
