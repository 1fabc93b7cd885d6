/*
 * Shows twelve weeks of scale measurements as a pageable weight chart, a list of measured days and
 * a table of body-composition changes, and starts record deletion. bindViews clears the shared
 * weightRecords list and starts a chain of requests. loadScaleData asks for one week offset, and
 * addWeightRecord appends that week's response and asks for the next offset until offset 0 is in.
 * reloadWeeks then builds the chart entries, shows the newest week and installs the pager.
 * displayWeek fills one week's header, list and layouts, and showRecord runs the fourteen update
 * methods that turn the sign of each value into an arrow or a plain icon; onDeleteResponse
 * restarts the whole chain.
 */
package weight.listener;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogHelper;
import app.util.TrackerHelper;
import app.weight.adapter.ReadOnlyWeekChartAdapter;
import app.weight.adapter.RecordAdapter;
import weight.model.WeightRecordItem;

import com.github.mikephil.charting.data.Entry;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.CuAnlMainRes;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.MainResponse;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegWeightMain;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * View references and week state are public fields so the same-package listeners and callbacks can
 * reach them; bindViews fills the view fields, so they are null before onViewCreated has run.
 */
public class WeekRecordFragment extends Fragment {
    public NotoMediumTextView recordNullText;
    public NotoMediumTextView bmiText, ageText, bodyFatText, smsText, bmrText, subcutFatText, visceralFatText;
    public NotoMediumTextView muscleText, muscleKgText, proteinText, proteinKgText;
    public NotoMediumTextView moistureText, boneMassText, weightKgText;
    public NotoMediumTextView leftDateText, rightDateText,resetWeekMonthText;
    public NotoRegularTextView resetText, avgWeightText, avgBodyFatText;
    public LinearLayout weightNullLayout, weightCheckLayout,weekDataNullLayout,weightResetLayout;
    public RecyclerView recordList;
    public ReadOnlyWeekChartAdapter chartAdapter;
    public RecordAdapter recordAdapter;
    /**
     * Rows for the week on screen, rebuilt by displayWeek each time a week is shown and handed to
     * a new RecordAdapter; it holds only measured days, newest first.
     */
    public ArrayList<WeightRecordItem> items = new ArrayList<>();
    public ImageView weightKgIcon, weightKgTrend, bmiIcon, bmiTrend, ageIcon, ageTrend, bodyFatIcon, bodyFatTrend, smsIcon, smsTrend, bmrIcon, bmrTrend, subcutFatIcon, subcutFatTrend, visceralFatIcon, visceralFatTrend;
    public ImageView muscleIcon, muscleTrend, muscleKgIcon, muscleKgTrend, proteinIcon, proteinTrend, proteinKgIcon, proteinKgTrend;
    public ImageView moistureIcon, moistureTrend, boneMassIcon, boneMassTrend;
    public ImageView tapLeftButton, tapRightButton;
    public ViewPager viewPager;
    public Intent intent;
    /**
     * Week offset of the next request, sent as anlRange; it steps from -11 up to 0 while the chain
     * runs and ends at 1 once every week has arrived.
     */
    public int weekOffset = -11;
    /**
     * One chart entry list per week, at the same index as weightRecords; reloadWeeks rebuilds it
     * and setupPager hands it to the chart adapter.
     */
    public List<ArrayList<Entry>> chartData = new ArrayList<>();
    /**
     * Index into weightRecords of the week on screen: 0 is the oldest week (offset -11) and size-1
     * the newest (offset 0).
     */
    public int currentIndex = 0;
    /**
     * reloadWeeks sets this to true; elsewhere it changes only through setFirstLoad.
     */
    public boolean firstLoad = true;
    /**
     * Holds the day list of whichever week was read last; buildChartEntries reads this field
     * rather than a parameter, so callers must point it at the right week first.
     */
    public List<CuAnlMainRes> cuAnlList;// 측정기록 리스트
    /**
     * Daily response of the week on screen, set by showRecord and read by every update method.
     */
    public CuAnlMainRes cuAnlMainRes; // 일간측정 응답
    /**
     * Static, so every instance of the fragment shares one list; entries are in request order,
     * oldest week first, and bindViews and onDeleteResponse clear it before starting a new chain.
     */
    public static List<MainResponse> weightRecords = new ArrayList<>(); // 주차별
    public RegDeleteCuAnlInfo.DeleteResponse deleteResponse;  // 삭제 콜백 응답
    public MainResponse mainResponse;


    // 같은 패키지의 리스너와 콜백에서 쓰는 접근자
    public static int getCurrentIndex(WeekRecordFragment fragment) {
        return fragment.currentIndex;
    }

    /**
     * Post-increment: returns the index before the change, so with currentIndex 4 it returns 4 and
     * leaves 5.
     */
    public static int incrementIndex(WeekRecordFragment fragment) {
        return fragment.currentIndex++;
    }

    /**
     * Post-decrement: with currentIndex 4 it returns 4 and leaves 3.
     */
    public static int decrementIndex(WeekRecordFragment fragment) {
        return fragment.currentIndex--;
    }

    public static ViewPager getViewPager(WeekRecordFragment fragment) {
        return fragment.viewPager;
    }

    public static boolean isFirstLoad(WeekRecordFragment fragment) {
        return fragment.firstLoad;
    }

    public static Intent getIntent(WeekRecordFragment fragment) {
        return fragment.intent;
    }

    public static ReadOnlyWeekChartAdapter getChartAdapter(WeekRecordFragment fragment) {
        return fragment.chartAdapter;
    }

    /**
     * Stores the flag and returns the same value it was given.
     */
    public static boolean setFirstLoad(WeekRecordFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
        return firstLoad;
    }

    public static void displayWeek(WeekRecordFragment fragment, int index) {
        fragment.displayWeek(index);
    }

    /**
     * Stores the intent and returns the same object it was given.
     */
    public static Intent setIntent(WeekRecordFragment fragment, Intent intent) {
        fragment.intent = intent;
        return intent;
    }

    public static void addWeightRecord(WeekRecordFragment fragment, RegWeightMain regWeightMain) {
        fragment.addWeightRecord(regWeightMain);
    }

    public static String formatDateOf(WeekRecordFragment fragment, String date) {
        return fragment.formatDate(date);
    }

    public static void requestDeleteRecord(WeekRecordFragment fragment, String retDate, String retBcmpAnlYrwk) {
        fragment.requestDeleteRecord(retDate, retBcmpAnlYrwk);
    }

    public static void onDeleteResponse(WeekRecordFragment fragment, RegDeleteCuAnlInfo regDeleteCuAnlInfo) {
        fragment.onDeleteResponse(regDeleteCuAnlInfo);
    }

    public static WeekRecordFragment newInstance() {
        return new WeekRecordFragment();
    }

    @Override
    public void onResume() {
        // Each lifecycle method here wraps its super call between start and end render marks of
        // the performance agent, keyed by the class name with dots turned into slashes
        // ("weight/listener/WeekRecordFragment") and the method name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onResume");

    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onStart");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onCreate");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .startFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_record_week, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext())
                .endFragmentRender(WeekRecordFragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return view;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page view is sent on every new view, before any view field is bound.
        TrackerHelper.sendPageView("홈_IoT체중측정메인_측정기록", "main");
        bindViews(view);
    }


    /**
     * Must run once for each new view: it resolves every view field, wires the buttons, then
     * starts the twelve-week load under a loading dialog that reloadWeeks dismisses.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    public final void bindViews(View v) {
        //xml여기서 세팅
        recordList = v.findViewById(R.id.weight_record_list);
        recordNullText = v.findViewById(R.id.weight_record_null);
        recordNullText.setVisibility(View.GONE);        //사용안함
        tapLeftButton = v.findViewById(R.id.tap_left_btn);
        tapRightButton = v.findViewById(R.id.tap_right_btn);
        // The arrow buttons get listeners that receive this fragment and move between weeks
        // through the static accessors.
        tapLeftButton.setOnClickListener(new WeekPrevClickListener(this));
        tapRightButton.setOnClickListener(new WeekNextClickListener(this));
        leftDateText = v.findViewById(R.id.left_date);
        rightDateText = v.findViewById(R.id.right_date);
        avgWeightText = v.findViewById(R.id.agvBwgt);
        avgBodyFatText = v.findViewById(R.id.avgBfatRt);
        weightNullLayout = v.findViewById(R.id.weight_null_layout);         //측정값이없습니다 레이아웃
        weightCheckLayout = v.findViewById(R.id.weight_check_layout);       //측정값있습니다 레이아웃
        weightResetLayout = v.findViewById(R.id.weight_reset_layout);
        weekDataNullLayout = v.findViewById(R.id.weight_weekdata_null_layout);  //주간 측정값이 없습니다 레이아웃
        weightKgIcon = v.findViewById(R.id.record_weight_kg);
        weightKgTrend = v.findViewById(R.id.record_weight_kg_up_down);
        weightKgText = v.findViewById(R.id.weight_record_weight_kg);
        bmiIcon = v.findViewById(R.id.record_bmi);
        bmiTrend = v.findViewById(R.id.record_bmi_up_down);
        bmiText = v.findViewById(R.id.weight_record_bmi);
        ageIcon = v.findViewById(R.id.record_age);
        ageTrend = v.findViewById(R.id.record_age_up_down);
        ageText = v.findViewById(R.id.weight_record_age);
        bodyFatIcon = v.findViewById(R.id.record_bodyfat_percent);
        bodyFatTrend = v.findViewById(R.id.record_bodyfat_percent_up_down);
        bodyFatText = v.findViewById(R.id.weight_record_bodyfat_percent);
        smsIcon = v.findViewById(R.id.record_sms_kg);
        smsTrend = v.findViewById(R.id.record_sms_kg_up_down);
        smsText = v.findViewById(R.id.weight_record_sms_kg);
        bmrIcon = v.findViewById(R.id.record_bmr_kcal);
        bmrTrend = v.findViewById(R.id.record_bmr_kcal_up_down);
        bmrText = v.findViewById(R.id.weight_record_bmr_kcal);
        subcutFatIcon = v.findViewById(R.id.record_subcutaneousfat);
        subcutFatTrend = v.findViewById(R.id.record_subcutaneousfat_up_down);
        subcutFatText = v.findViewById(R.id.weight_record_subcutaneousfat);
        visceralFatIcon = v.findViewById(R.id.record_visceralfat);
        visceralFatTrend = v.findViewById(R.id.record_visceralfat_up_down);
        visceralFatText = v.findViewById(R.id.weight_record_visceralfat);
        muscleIcon = v.findViewById(R.id.record_muscle);
        muscleTrend = v.findViewById(R.id.record_muscle_up_down);
        muscleText = v.findViewById(R.id.weight_record_muscle);
        muscleKgIcon = v.findViewById(R.id.record_muscle_kg);
        muscleKgTrend = v.findViewById(R.id.record_muscle_kg_up_down);
        muscleKgText = v.findViewById(R.id.weight_record_muscle_kg);
        proteinIcon = v.findViewById(R.id.record_protein);
        proteinTrend = v.findViewById(R.id.record_protein_up_down);
        proteinText = v.findViewById(R.id.weight_record_protein);
        proteinKgIcon = v.findViewById(R.id.record_protein_kg);
        proteinKgTrend = v.findViewById(R.id.record_protein_kg_up_down);
        proteinKgText = v.findViewById(R.id.weight_record_protein_kg);
        moistureIcon = v.findViewById(R.id.record_moisture);
        moistureTrend = v.findViewById(R.id.record_moisture_up_down);
        moistureText = v.findViewById(R.id.weight_record_moisture);
        boneMassIcon = v.findViewById(R.id.record_bonemass);
        boneMassTrend = v.findViewById(R.id.record_bonemass_up_down);
        boneMassText = v.findViewById(R.id.weight_record_bonemass);
        viewPager = v.findViewById(R.id.view_pager);


        // The offset and the shared list are reset before the first request because
        // addWeightRecord appends to the list and counts up from weekOffset; leftover weeks would
        // shift every index.
        weekOffset = -11;
        weightRecords.clear();
        // The loading dialog stays up until reloadWeeks dismisses it after the last week arrives.
        DialogHelper.showDialogById(getActivity().getSupportFragmentManager(), R.drawable.animation_loading);
        loadScaleData(weekOffset);       //체중측정 API
        // These two views are looked up after the load starts; displayWeek writes to
        // resetWeekMonthText, so it must be assigned before the last week's response reaches
        // reloadWeeks.
        resetWeekMonthText = v.findViewById(R.id.weight_record_reset_week_month);
        resetText = v.findViewById(R.id.weight_record_reset);
        resetText.setOnClickListener(new WeekRemoveClickListener(this));

    }

    /**
     * Turns today's day of the week into a Monday-first position, Monday 0 through Sunday 6; a
     * Thursday gives 3. All seven days have a case, so the initial 0 is only a fallback.
     */
    public final int weekdayIndex() {
        Calendar c = Calendar.getInstance();
        int idx = 0;
        int w = c.get(Calendar.DAY_OF_WEEK);
        switch (w) {
            case Calendar.MONDAY:
                idx = 0;
                break;
            case Calendar.TUESDAY:
                idx = 1;
                break;
            case Calendar.WEDNESDAY:
                idx = 2;
                break;
            case Calendar.THURSDAY:
                idx = 3;
                break;
            case Calendar.FRIDAY:
                idx = 4;
                break;
            case Calendar.SATURDAY:
                idx = 5;
                break;
            case Calendar.SUNDAY:
                idx = 6;
                break;
        }
        return idx;
    }

    /**
     * Runs once all weeks are in. With twelve records currentIndex becomes 11, so the newest week
     * shows first; the loop sets cuAnlList before each buildChartEntries call because that method
     * reads the field, and passes the week's day count as the limit.
     */
    public final void reloadWeeks() {
        currentIndex = weightRecords.size() - 1;
        firstLoad = true;
        chartData.clear();
        for (int i = 0; i < weightRecords.size(); i++) {
            cuAnlList = weightRecords.get(i).getCuAnlMainResList();
            chartData.add(buildChartEntries(7, cuAnlList.size()));
        }
        // displayWeek runs before setupPager, so the header, list and table show the newest week
        // when the pager appears.
        displayWeek(currentIndex);
        setupPager();
        // Closes the dialog shown by bindViews or onDeleteResponse.
        DialogHelper.dismissAnimationDialog(getActivity().getSupportFragmentManager());
    }

    /**
     * Builds a fresh chart adapter over chartData each time. setCurrentItem gets the week count,
     * one past the last index; ViewPager clamps an item past the end to the adapter's last page,
     * so the newest week is selected.
     */
    public final void setupPager() {
        int reset = weightRecords.size();
        chartAdapter = new ReadOnlyWeekChartAdapter(getContext(), chartData);
        chartAdapter.setListener(new WeekChartListenerImpl(this));
        viewPager.setAdapter(chartAdapter);
        viewPager.addOnPageChangeListener(new WeekPageChangeListener(this));
        viewPager.setCurrentItem(reset);   //today
    }


    /**
     * 매주
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public final void displayWeek(int index) {
        // index must lie within weightRecords, and the week's day list needs at least seven
        // entries, because positions 0 and 6 supply the first and last dates shown at the sides
        // and in the delete-all label.
        currentIndex = index;
        //체중
        avgWeightText.setText(String.valueOf(weightRecords.get(index).getAvgBwgt()));
        //체지방률
        avgBodyFatText.setText(String.valueOf(weightRecords.get(index).getAvgBfatRt()));
        cuAnlList = weightRecords.get(currentIndex).getCuAnlMainResList();
        leftDateText.setText(formatDate(cuAnlList.get(0).getBcmpAnlDt()));  //그래프 첫번째 있는 데이터 왼쪽에 표시
        rightDateText.setText(formatDate(cuAnlList.get(6).getBcmpAnlDt())); //그래프 마지막 있는 데이터 오른쪽에 표시

        // Index 11 is the newest of the twelve weeks requested from -11 to 0, and index 0 the
        // oldest; only the button that would leave the range is hidden.
        if (index == 11) {      //가장 최근 주일때
            tapRightButton.setVisibility(View.INVISIBLE);
        } else if (index == 0) {    //가장 예전 주일때
            tapLeftButton.setVisibility(View.INVISIBLE);
        } else {                //나머지
            tapLeftButton.setVisibility(View.VISIBLE);
            tapRightButton.setVisibility(View.VISIBLE);
        }
        int count = 0;
        //측정 기록 리스트초기화
        items.clear();
        // A day whose weight is 0 counts as unmeasured and gets no row. If only days 1 and 4 have
        // a weight, the rows after the reverse are day 4 then day 1, with memos "4" and "1", and
        // count is 2.
        for (int i = 0; i < cuAnlList.size(); i++) {
            if (cuAnlList.get(i).getBwgt() != 0) {
                WeightRecordItem record = new WeightRecordItem();
                record.setMeasureDate(cuAnlList.get(i).getBcmpAnlDt());
                record.setMeasureWeek(cuAnlList.get(i).getBcmpAnlTime());
                record.setLabel(cuAnlList.get(i).getBcmpAnlYrwk());
                record.setBodyFat(cuAnlList.get(i).getBfatRt());
                record.setBmi(cuAnlList.get(i).getBmiVl());
                record.setBodyAge(cuAnlList.get(i).getBodyAge());
                record.setBoneMass(cuAnlList.get(i).getBoneWgt());
                record.setBmr(cuAnlList.get(i).getBsmtCal());
                record.setWeight(cuAnlList.get(i).getBwgt());
                record.setWaterRate(cuAnlList.get(i).getBwtrRt());
                record.setGrade(cuAnlList.get(i).getFatControlPlan());
                record.setComment(cuAnlList.get(i).getMsclControlPlan());
                record.setMuscleRate(cuAnlList.get(i).getMsclPrt());
                record.setMuscleMass(cuAnlList.get(i).getMsclWgt());
                record.setProtein(cuAnlList.get(i).getProtRt());
                record.setProteinWeight(cuAnlList.get(i).getProtbwgt());
                record.setFatPercent(cuAnlList.get(i).getSfatRt());
                record.setSkeletalMuscle(cuAnlList.get(i).getSkmsWgt());
                record.setVisceralFat(cuAnlList.get(i).getVfatIxnbVl());
                record.setMemo(String.valueOf(i)); //리스트에서 메모에 인덱스 넣어서 보냄
                items.add(record);
                count++;
            }
        }
        Collections.reverse(items);                           //내림차순
        // A new adapter is built over items on every call rather than notifying the old one.
        recordAdapter = new RecordAdapter(items);
        recordList.setAdapter(recordAdapter);


        //기록 날짜 시작~끝 기록 모두 삭제 버튼 set
        resetWeekMonthText.setText(formatDate(cuAnlList.get(0).getBcmpAnlDt()) + " ~ " + formatDate(cuAnlList.get(6).getBcmpAnlDt()) + " 기록 모두 삭제");
        // The listener gets this week's count of measured days, the same number as rows in the
        // list.
        resetWeekMonthText.setOnClickListener(new WeekDeleteClickListener(this,count));

        // "Y" shows the body-composition table through showRecord; any other value shows
        // weightNullLayout and leaves the table values from the last shown week.
        if (weightRecords.get(index).getMonOrWeekAtendYn().equals("Y")) {        //주간, 월간 측정유무
            weightCheckLayout.setVisibility(View.VISIBLE);
            weekDataNullLayout.setVisibility(View.GONE);
            weightNullLayout.setVisibility(View.GONE);
            weightResetLayout.setVisibility(View.GONE);
            showRecord(weekdayIndex());     //하루 테이블
        } else {
            weightCheckLayout.setVisibility(View.GONE);
            weightNullLayout.setVisibility(View.VISIBLE);
            weightResetLayout.setVisibility(View.GONE);
            weekDataNullLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showRecord(int i) {    //일간측정 이미지변화

        // Re-reads the week at currentIndex. A null day list changes nothing; a null daily
        // response shows weightNullLayout; otherwise the table is shown and all fourteen rows are
        // refreshed.
        cuAnlList = weightRecords.get(currentIndex).getCuAnlMainResList();    //일간용
        cuAnlMainRes = weightRecords.get(currentIndex).getCuAnlMainRes();
        if (cuAnlList != null) {
            if (cuAnlMainRes != null) {    //일간용

                weightNullLayout.setVisibility(View.GONE);
                weightCheckLayout.setVisibility(View.VISIBLE);
                weekDataNullLayout.setVisibility(View.GONE);
                weightResetLayout.setVisibility(View.GONE);
                // Every update method reads cuAnlMainRes, so it must be set, as it is just above,
                // before these run.
                updateWeight();     //몸무게
                updateBmi();        //BMI
                updateBodyAge();    //나이
                updateBodyFat();    //체지방률
                updateSms();            //골격근량
                updateBmr();            //BMR 기초대사량
                updateSubcutFat();      //피하지방률
                updateVisceralFat();    //내장지방레벨
                updateMuscle();         //근육률
                updateMuscleKg();       //근육량
                updateProtein();        //단백질
                updateProteinKg();      //단백질량
                updateMoisture();       //수분률
                updateBoneMass();       //골량

            } else {                                            //측정값 없음
                weightNullLayout.setVisibility(View.VISIBLE);
                weightCheckLayout.setVisibility(View.GONE);
                weekDataNullLayout.setVisibility(View.GONE);
                weightResetLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * date is the week offset, sent as anlRange with dateType "W", giving a body such as
     * {"anlRange":"-11","dateType":"W"} before encryption (HashMap key order is not fixed). If
     * encryption throws, the stack trace is printed and the call still goes out with the
     * default-constructed EncodingRequestModel. The result goes to WeekRegWeightCallback.
     */
    public final void loadScaleData(int date) {              // 주간값 불러오기
        EncodingRequestModel encodingReqModel = new EncodingRequestModel();

        Map<String, String> map = new HashMap();
        map.put("anlRange", String.valueOf(date));
        map.put("dateType", "W");

        try {
            encodingReqModel = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("jdoe new JSONObject(map).toString() : " + new JSONObject(map).toString());

        AsyncCall<RegWeightMain> asyncCall = new AsyncCall<>();

        asyncCall.enqueue(NetworkModule.beautyQAPI().getScaleAllInfo(encodingReqModel), new WeekRegWeightCallback(this));
    }

    /**
     * Builds one chart line for the week in cuAnlList: x is the day position 0 to series-1 and y
     * is that day's weight. A day is plotted only when its position is at most limit, its date is
     * today or earlier and its weight is nonzero; if day 2 weighs 0, the entries are at x 0, 1, 3
     * and on, leaving a gap.
     */
    public final ArrayList<Entry> buildChartEntries(int series, int limit) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date d = new Date();    //현재 시각
        String usedDate = formatter.format(d);
        // A yyyyMMdd string read as an int keeps calendar order, so comparing the numbers with >=
        // means "today or earlier".
        int iUsedDate = Integer.valueOf(usedDate);
        ArrayList<Entry> list1 = new ArrayList<>();
        for (int i = 0; i < series; i++) {
            // Each position below series is read and parsed before the limit test, so the list
            // needs at least series entries with all-digit dates.
            int itemDate = Integer.valueOf(cuAnlList.get(i).getBcmpAnlDt());
            if (i <= limit && (iUsedDate >= itemDate)) {
                if (cuAnlList.get(i).getBwgt()!=0) {
                    float value = (float) cuAnlList.get(i).getBwgt();
                    list1.add(new Entry((float) i, value));
                }
            }
        }
        return list1;
    }

    /**
     * Takes a yyyyMMdd string and shows month and day without leading zeros: month digits "03" and
     * day digits "05" give "3월 5일". Fewer than eight characters or non-digits there throw.
     */
    public final String formatDate(String date) {
        // [ 월 일 ]  표현
        int strMonth = Integer.valueOf(date.substring(4, 6));
        int strDay = Integer.valueOf(date.substring(6, 8));

        return strMonth + "월 " + strDay + "일";

    }

    /**
     * The value is a signed change: a positive one hides the plain icon and shows the trend view
     * with icon_tarrow, zero shows only the plain icon, a negative one shows icon_down_01; the
     * text is always the absolute value, so -1.5 shows a down drawable and "1.5".
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public final void updateWeight() {     //몸무게
        if (signOf(cuAnlMainRes.getBwgt()) == 1) {

            weightKgIcon.setVisibility(View.GONE);
            weightKgTrend.setVisibility(View.VISIBLE);
            weightKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBwgt()) == 0) {

            weightKgIcon.setVisibility(View.VISIBLE);
            weightKgTrend.setVisibility(View.GONE);
        }
        // A value has exactly one sign, so this separate test gives the same result as a third
        // else branch.
        if (signOf(cuAnlMainRes.getBwgt()) == -1) {

            weightKgIcon.setVisibility(View.GONE);
            weightKgTrend.setVisibility(View.VISIBLE);
            weightKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        weightKgText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBwgt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateBmi() {        //BMI
        if (signOf(cuAnlMainRes.getBmiVl()) == 1) {

            bmiIcon.setVisibility(View.GONE);
            bmiTrend.setVisibility(View.VISIBLE);
            bmiTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBmiVl()) == 0) {

            bmiIcon.setVisibility(View.VISIBLE);
            bmiTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBmiVl()) == -1) {

            bmiIcon.setVisibility(View.GONE);
            bmiTrend.setVisibility(View.VISIBLE);
            bmiTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        bmiText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBmiVl())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateBodyAge() {    //나이
        if (signOf(cuAnlMainRes.getBodyAge()) == 1) {

            ageIcon.setVisibility(View.GONE);
            ageTrend.setVisibility(View.VISIBLE);
            ageTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBodyAge()) == 0) {

            ageIcon.setVisibility(View.VISIBLE);
            ageTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBodyAge()) == -1) {

            ageIcon.setVisibility(View.GONE);
            ageTrend.setVisibility(View.VISIBLE);
            ageTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        ageText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBodyAge())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateBodyFat() {    //체지방률
        if (signOf(cuAnlMainRes.getBfatRt()) == 1) {

            bodyFatIcon.setVisibility(View.GONE);
            bodyFatTrend.setVisibility(View.VISIBLE);
            bodyFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBfatRt()) == 0) {

            bodyFatIcon.setVisibility(View.VISIBLE);
            bodyFatTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBfatRt()) == -1) {

            bodyFatIcon.setVisibility(View.GONE);
            bodyFatTrend.setVisibility(View.VISIBLE);
            bodyFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        bodyFatText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBfatRt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateSms() {            //골격근량
        if (signOf(cuAnlMainRes.getSkmsWgt()) == 1) {

            smsIcon.setVisibility(View.GONE);
            smsTrend.setVisibility(View.VISIBLE);
            smsTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getSkmsWgt()) == 0) {

            smsIcon.setVisibility(View.VISIBLE);
            smsTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getSkmsWgt()) == -1) {

            smsIcon.setVisibility(View.GONE);
            smsTrend.setVisibility(View.VISIBLE);
            smsTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        smsText.setText(String.valueOf(Math.abs(cuAnlMainRes.getSkmsWgt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateBmr() {    //BMR 기초대사량
        if (signOf(cuAnlMainRes.getBsmtCal()) == 1) {

            bmrIcon.setVisibility(View.GONE);
            bmrTrend.setVisibility(View.VISIBLE);
            bmrTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBsmtCal()) == 0) {

            bmrIcon.setVisibility(View.VISIBLE);
            bmrTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBsmtCal()) == -1) {

            bmrIcon.setVisibility(View.GONE);
            bmrTrend.setVisibility(View.VISIBLE);
            bmrTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        bmrText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBsmtCal())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateSubcutFat() {    //피하지방률
        if (signOf(cuAnlMainRes.getSfatRt()) == 1) {

            subcutFatIcon.setVisibility(View.GONE);
            subcutFatTrend.setVisibility(View.VISIBLE);
            subcutFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getSfatRt()) == 0) {

            subcutFatIcon.setVisibility(View.VISIBLE);
            subcutFatTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getSfatRt()) == -1) {

            subcutFatIcon.setVisibility(View.GONE);
            subcutFatTrend.setVisibility(View.VISIBLE);
            subcutFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        subcutFatText.setText(String.valueOf(Math.abs(cuAnlMainRes.getSfatRt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateVisceralFat() {    //내장지방레벨
        if (signOf(cuAnlMainRes.getVfatIxnbVl()) == 1) {

            visceralFatIcon.setVisibility(View.GONE);
            visceralFatTrend.setVisibility(View.VISIBLE);
            visceralFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getVfatIxnbVl()) == 0) {

            visceralFatIcon.setVisibility(View.VISIBLE);
            visceralFatTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getVfatIxnbVl()) == -1) {

            visceralFatIcon.setVisibility(View.GONE);
            visceralFatTrend.setVisibility(View.VISIBLE);
            visceralFatTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        visceralFatText.setText(String.valueOf(Math.abs(cuAnlMainRes.getVfatIxnbVl())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateMuscle() {    //근육률
        if (signOf(cuAnlMainRes.getMsclPrt()) == 1) {

            muscleIcon.setVisibility(View.GONE);
            muscleTrend.setVisibility(View.VISIBLE);
            muscleTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getMsclPrt()) == 0) {

            muscleIcon.setVisibility(View.VISIBLE);
            muscleTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getMsclPrt()) == -1) {

            muscleIcon.setVisibility(View.GONE);
            muscleTrend.setVisibility(View.VISIBLE);
            muscleTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        muscleText.setText(String.valueOf(Math.abs(cuAnlMainRes.getMsclPrt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateMuscleKg() {           //근육량
        if (signOf(cuAnlMainRes.getMsclWgt()) == 1) {

            muscleKgIcon.setVisibility(View.GONE);
            muscleKgTrend.setVisibility(View.VISIBLE);
            muscleKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getMsclWgt()) == 0) {

            muscleKgIcon.setVisibility(View.VISIBLE);
            muscleKgTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getMsclWgt()) == -1) {

            muscleKgIcon.setVisibility(View.GONE);
            muscleKgTrend.setVisibility(View.VISIBLE);
            muscleKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        muscleKgText.setText(String.valueOf(Math.abs(cuAnlMainRes.getMsclWgt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateProtein() {    //단백질
        if (signOf(cuAnlMainRes.getProtRt()) == 1) {

            proteinIcon.setVisibility(View.GONE);
            proteinTrend.setVisibility(View.VISIBLE);
            proteinTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getProtRt()) == 0) {

            proteinIcon.setVisibility(View.VISIBLE);
            proteinTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getProtRt()) == -1) {

            proteinIcon.setVisibility(View.GONE);
            proteinTrend.setVisibility(View.VISIBLE);
            proteinTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        proteinText.setText(String.valueOf(Math.abs(cuAnlMainRes.getProtRt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateProteinKg() {              //단백질량

        if (signOf(cuAnlMainRes.getProtbwgt()) == 1) {

            proteinKgIcon.setVisibility(View.GONE);
            proteinKgTrend.setVisibility(View.VISIBLE);
            proteinKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getProtbwgt()) == 0) {

            proteinKgIcon.setVisibility(View.VISIBLE);
            proteinKgTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getProtbwgt()) == -1) {

            proteinKgIcon.setVisibility(View.GONE);
            proteinKgTrend.setVisibility(View.VISIBLE);
            proteinKgTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        proteinKgText.setText(String.valueOf(Math.abs(cuAnlMainRes.getProtbwgt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateMoisture() {     //수분률
        if (signOf(cuAnlMainRes.getBwtrRt()) == 1) {

            moistureIcon.setVisibility(View.GONE);
            moistureTrend.setVisibility(View.VISIBLE);
            moistureTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBwtrRt()) == 0) {

            moistureIcon.setVisibility(View.VISIBLE);
            moistureTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBwtrRt()) == -1) {

            moistureIcon.setVisibility(View.GONE);
            moistureTrend.setVisibility(View.VISIBLE);
            moistureTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));

        }
        moistureText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBwtrRt())));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void updateBoneMass() {       //골량
        if (signOf(cuAnlMainRes.getBoneWgt()) == 1) {

            boneMassIcon.setVisibility(View.GONE);
            boneMassTrend.setVisibility(View.VISIBLE);
            boneMassTrend.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));

        } else if (signOf(cuAnlMainRes.getBoneWgt()) == 0) {

            boneMassIcon.setVisibility(View.VISIBLE);
            boneMassTrend.setVisibility(View.GONE);
        }
        if (signOf(cuAnlMainRes.getBoneWgt()) == -1) {

            boneMassIcon.setVisibility(View.GONE);
            boneMassTrend.setVisibility(View.VISIBLE);
            boneMassTrend.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        boneMassText.setText(String.valueOf(Math.abs(cuAnlMainRes.getBoneWgt())));
    }

    /**
     * 0 => 0
     * 양수 => 1
     * 음수 => -1
     */
    public final int signOf(double RecodeUpDown) {
        // NaN fails all three comparisons and falls through to the final 0, so a NaN value shows
        // the plain icon and the text "NaN".
        if (RecodeUpDown > 0.0) return 1;
        else if (RecodeUpDown == 0.0) return 0;
        else if (RecodeUpDown < 0.0) return -1;

        return 0;
    }


    //////////////////delete//////////////////
    public final void requestDeleteRecord(String retDate, String retBcmpAnlYrwk) {
        // Sends the day's bcmpAnlDt and bcmpAnlYrwk with delType "W" and usgYn "N", encrypted the
        // same way as loadScaleData, including the fallback to the default-constructed model when
        // encryption throws; the result goes to WeekDeleteCallback.
        EncodingRequestModel encodingReqModel = new EncodingRequestModel();

        Map<String, String> map = new HashMap();
        map.put("bcmpAnlDt", retDate);
        map.put("bcmpAnlYrwk", retBcmpAnlYrwk);
        map.put("delType", "W");
        map.put("usgYn", "N");

        // 암호화
        try {
            encodingReqModel = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("jdoe new JSONObject(map).toString() : " + new JSONObject(map).toString());

        AsyncCall<RegDeleteCuAnlInfo> asyncCall = new AsyncCall<>();

        asyncCall.enqueue(NetworkModule.beautyQAPI().deleteCuAnlInfo(encodingReqModel), new WeekDeleteCallback(this));
    }

    public final void onDeleteResponse(RegDeleteCuAnlInfo regDeleteCuAnlInfo){
        // After a delete the whole chain restarts from offset -11 with an empty list, so chart,
        // averages and rows are rebuilt by reloadWeeks once the twelve weeks are fetched again.
        deleteResponse = regDeleteCuAnlInfo.getResponse();
        DialogHelper.showDialogById(getActivity().getSupportFragmentManager(), R.drawable.animation_loading);
        weekOffset = -11;
        weightRecords.clear();
        loadScaleData(weekOffset);       //체중측정 API
    }


    /**
     * Each call appends one week and requests the next. From -11, the first response leaves
     * weekOffset at -10 and requests -10; the twelfth, for offset 0, leaves 1 and calls
     * reloadWeeks. A request is sent only after the previous response is stored, so list order
     * equals offset order.
     */
    public final void addWeightRecord(RegWeightMain regWeightMain) {         //주간 데이터 추가
        // A response for an instance whose view is gone is dropped; a new view starts its own chain.
        if (getActivity() == null || getView() == null) return;
        mainResponse = regWeightMain.getResponse();
        weightRecords.add(mainResponse);
        weekOffset = weekOffset+1;
        // Offsets up to 0 are still to fetch; past 0 every week is in and the screen is built.
        if(weekOffset<=0) loadScaleData(weekOffset);
        else reloadWeeks();
    }
}
