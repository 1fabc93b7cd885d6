/*
 * Shows a year of monthly body-composition records in a fragment, with one chart page and one set
 * of change indicators per month. Creating the view starts a chain of twelve encrypted requests,
 * for anlRange -11 through 0. Each reply is appended to the shared static monthResponses list and
 * triggers the next request. After the last reply, populateChart builds per-month chart entries,
 * shows the newest month and installs the pager. Listener classes work on the fragment's fields
 * through the static helpers at the bottom to move between months and to trigger deletes. A delete
 * clears the list and runs the same twelve-request chain again.
 */
package weight.listener;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.dialog.DialogHelper;
import app.util.TrackerHelper;
import app.weight.adapter.ChartPagerAdapter;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The view fields are public, and the listener classes and static helpers read and write position,
 * initialLoad, intent and viewPager on this fragment directly.
 */
public class MonthWeightFragment extends Fragment {

    /**
     * Static, so every instance shares this list. bindViews and applyDelete both clear it before
     * restarting the request chain. When the chain completes, index 0 holds the reply for anlRange
     * -11 and index 11 the reply for anlRange 0.
     */
    public static List<MainResponse> monthResponses = new ArrayList<>();
    public LinearLayout weightNullLayout, weightCheckLayout, monthDataNullLayout,weightResetLayout;
    public ImageView weightIcon, weightArrow, bmiIcon, bmiArrow,ageIcon,ageArrow,bodyFatIcon,bodyFatArrow,
            smsIcon,smsArrow,bmrIcon,bmrArrow,subcutaneousFatIcon,subcutaneousFatArrow,visceralFatIcon,visceralFatArrow,
            muscleIcon,muscleArrow,muscleKgIcon,muscleKgArrow,proteinIcon,proteinArrow,proteinKgIcon,proteinKgArrow,
            moistureIcon,moistureArrow,boneMassIcon,boneMassArrow;
    public NotoMediumTextView monthDateText,weightText,bmiText,ageText,bodyFatText,smsText,bmrText,subcutaneousFatText,
            visceralFatText,muscleText,muscleKgText,proteinText,proteinKgText,moistureText,boneMassText,resetWeekMonthText;
    public NotoRegularTextView resetText,avgWeightText, avgBodyFatText;
    public ImageView tapLeftButton, tapRightButton;

    /**
     * This is the anlRange of the next month to request. addMainResponse increments it after each
     * reply, and the chain stops once it passes 0.
     */
    public int rangeIndex = -11;

    public MainResponse latestResponse;

    /**
     * Holds one entry list per month. It runs parallel to dayCounts and monthResponses, and is
     * rebuilt whole by populateChart.
     */
    public List<ArrayList<Entry>> chartData = new ArrayList<>();
    public ViewPager viewPager;
    public ChartPagerAdapter chartAdapter;

    /**
     * This is the index into monthResponses of the month on screen. populateChart sets it to the
     * last index, and the listeners change it through incrementPosition, decrementPosition and
     * showMonth.
     */
    public int position = 0;
    /**
     * dayCounts[i] is the number of daily records in month i. It is handed to the chart adapter
     * together with chartData.
     */
    public int[] dayCounts;

    /**
     * This is shared scratch state. populateChart reassigns it for each month before calling
     * buildEntries, which reads it, and showMonth and bindMonthRecord reassign it for the shown
     * month.
     */
    public List<CuAnlMainRes> currentMainResList;
    public CuAnlMainRes currentMainRes;

    /**
     * This is the latest delete reply, stored by applyDelete. Nothing else in this class reads it.
     */
    public RegDeleteCuAnlInfo.DeleteResponse deleteResponse;
    /**
     * populateChart resets this to true. The pager and click listeners read and change it through
     * isInitialLoad and setInitialLoad.
     */
    public boolean initialLoad = true;
    /**
     * This is only held for the listener classes, through the static getIntent and setIntent.
     */
    public Intent intent;

    public static MonthWeightFragment newInstance() {
        return new MonthWeightFragment();
    }

    /**
     * Every bind method follows the same pattern. sign of the value selects one of three states:
     * positive shows the arrow with icon_tarrow, zero shows the plain icon, and negative shows the
     * arrow with icon_down_01. The text then gets the absolute value, so -1.5 shows a down arrow
     * and "1.5". currentMainRes must be non-null, and only bindMonthRecord guarantees that.
     */
    public final void bindProteinRate() {
        if (sign( currentMainRes.getProtRt()) == 1) {
            proteinIcon.setVisibility(View.GONE);
            proteinArrow.setVisibility(View.VISIBLE);
            proteinArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getProtRt()) == 0) {
            proteinIcon.setVisibility(View.VISIBLE);
            proteinArrow.setVisibility(View.GONE);
        }
        if (sign( currentMainRes.getProtRt()) == -1) {
            proteinIcon.setVisibility(View.GONE);
            proteinArrow.setVisibility(View.VISIBLE);
            proteinArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        proteinText.setText(String.valueOf(Math.abs( currentMainRes.getProtRt())));
    }
    public final void bindProteinWeight() {
        if (sign( currentMainRes.getProtbwgt()) == 1) {
            proteinKgIcon.setVisibility(View.GONE);
            proteinKgArrow.setVisibility(View.VISIBLE);
            proteinKgArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getProtbwgt()) == 0) {
            proteinKgIcon.setVisibility(View.VISIBLE);
            proteinKgArrow.setVisibility(View.GONE);
        }
        if (sign( currentMainRes.getProtbwgt()) == -1) {
            proteinKgIcon.setVisibility(View.GONE);
            proteinKgArrow.setVisibility(View.VISIBLE);
            proteinKgArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        proteinKgText.setText(String.valueOf(Math.abs(currentMainRes.getProtbwgt())));
    }
    public final void bindSubcutaneousFat() {
        if (sign( currentMainRes.getSfatRt()) == 1) {
            subcutaneousFatIcon.setVisibility(View.GONE);
            subcutaneousFatArrow.setVisibility(View.VISIBLE);
            subcutaneousFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getSfatRt()) == 0) {
            subcutaneousFatIcon.setVisibility(View.VISIBLE);
            subcutaneousFatArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getSfatRt()) == -1) {
            subcutaneousFatIcon.setVisibility(View.GONE);
            subcutaneousFatArrow.setVisibility(View.VISIBLE);
            subcutaneousFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        subcutaneousFatText.setText(String.valueOf(Math.abs(currentMainRes.getSfatRt())));
    }
    public final void bindSmsWeight() {
        if (sign( currentMainRes.getSkmsWgt()) == 1) {
            smsIcon.setVisibility(View.GONE);
            smsArrow.setVisibility(View.VISIBLE);
            smsArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getSkmsWgt()) == 0) {
            smsIcon.setVisibility(View.VISIBLE);
            smsArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getSkmsWgt()) == -1) {
            smsIcon.setVisibility(View.GONE);
            smsArrow.setVisibility(View.VISIBLE);
            smsArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        smsText.setText(String.valueOf(Math.abs(currentMainRes.getSkmsWgt())));
    }
    public final void bindVisceralFat() {
        if (sign( currentMainRes.getVfatIxnbVl()) == 1) {
            visceralFatIcon.setVisibility(View.GONE);
            visceralFatArrow.setVisibility(View.VISIBLE);
            visceralFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getVfatIxnbVl()) == 0) {
            visceralFatIcon.setVisibility(View.VISIBLE);
            visceralFatArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getVfatIxnbVl()) == -1) {
            visceralFatIcon.setVisibility(View.GONE);
            visceralFatArrow.setVisibility(View.VISIBLE);
            visceralFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        visceralFatText.setText(String.valueOf(Math.abs(currentMainRes.getVfatIxnbVl())));
    }

    /**
     * This runs once, after the twelfth month reply. It needs every month's CuAnlMainResList to be
     * non-null, because size() is called on each one. The loop sets currentMainResList before each
     * buildEntries call, since buildEntries reads that field and not its argument. With 12 months,
     * position becomes 11, so the newest month is shown first. The loading dialog is dismissed
     * only here, at the end of a load.
     */
    public final void populateChart() {
        position = monthResponses.size()-1;
        initialLoad = true;

        dayCounts = new int[monthResponses.size()];
        chartData.clear();
        for (int i = 0; i < monthResponses.size(); i++) {
            currentMainResList = monthResponses.get(i).getCuAnlMainResList();
            dayCounts[i] = currentMainResList.size();
            chartData.add(buildEntries(currentMainResList.size()));
        }

        showMonth(position);

        setupPager();
        DialogHelper.dismissAnimationDialog(requireActivity().getSupportFragmentManager());
    }

    /**
     * A new page-change listener is added on each call. Both the first load and every reload after
     * a delete go through populateChart, so each one calls this. The value passed to
     * setCurrentItem is the month count, which is 12 after a full chain.
     */
    public final void setupPager() {
        chartAdapter = new ChartPagerAdapter(getContext(), chartData, dayCounts);
        viewPager.setAdapter(chartAdapter);
        viewPager.addOnPageChangeListener(new MonthPageChangeListener(this));
        viewPager.setCurrentItem(monthResponses.size());
    }

    /**
     * Uses the same sign pattern as bindProteinRate, applied to the BMI value.
     */
    public final void bindBmi(){
        if (sign( currentMainRes.getBmiVl()) == 1) {
            bmiIcon.setVisibility(View.GONE);
            bmiArrow.setVisibility(View.VISIBLE);
            bmiArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getBmiVl()) == 0) {
            bmiIcon.setVisibility(View.VISIBLE);
            bmiArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getBmiVl()) == -1) {
            bmiIcon.setVisibility(View.GONE);
            bmiArrow.setVisibility(View.VISIBLE);
            bmiArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        bmiText.setText(String.valueOf(Math.abs( currentMainRes.getBmiVl())));
    }

    public final void bindBodyFat(){
        if (sign(currentMainRes.getBfatRt()) == 1) {
            bodyFatIcon.setVisibility(View.GONE);
            bodyFatArrow.setVisibility(View.VISIBLE);
            bodyFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getBfatRt()) == 0) {
            bodyFatIcon.setVisibility(View.VISIBLE);
            bodyFatArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getBfatRt()) == -1) {
            bodyFatIcon.setVisibility(View.GONE);
            bodyFatArrow.setVisibility(View.VISIBLE);
            bodyFatArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        bodyFatText.setText(String.valueOf(Math.abs(currentMainRes.getBfatRt())));
    }

    public final void bindBodyAge(){
        if (sign( currentMainRes.getBodyAge()) == 1) {
            ageIcon.setVisibility(View.GONE);
            ageArrow.setVisibility(View.VISIBLE);
            ageArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getBodyAge()) == 0) {
            ageIcon.setVisibility(View.VISIBLE);
            ageArrow.setVisibility(View.GONE);
        }
        if (sign( currentMainRes.getBodyAge()) == -1) {
            ageIcon.setVisibility(View.GONE);
            ageArrow.setVisibility(View.VISIBLE);
            ageArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        ageText.setText(String.valueOf(Math.abs( currentMainRes.getBodyAge())));
    }
    public final void bindBoneMass(){
        if (sign( currentMainRes.getBoneWgt()) == 1) {
            boneMassIcon.setVisibility(View.GONE);
            boneMassArrow.setVisibility(View.VISIBLE);
            boneMassArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getBoneWgt()) == 0) {
            boneMassIcon.setVisibility(View.VISIBLE);
            boneMassArrow.setVisibility(View.GONE);
        }
        if (sign( currentMainRes.getBoneWgt()) == -1) {
            boneMassIcon.setVisibility(View.GONE);
            boneMassArrow.setVisibility(View.VISIBLE);
            boneMassArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        boneMassText.setText(String.valueOf(Math.abs( currentMainRes.getBoneWgt())));
    }
    public final void bindBasalMetabolism(){
        if (sign( currentMainRes.getBsmtCal()) == 1) {
            bmrIcon.setVisibility(View.GONE);
            bmrArrow.setVisibility(View.VISIBLE);
            bmrArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign( currentMainRes.getBsmtCal()) == 0) {
            bmrIcon.setVisibility(View.VISIBLE);
            bmrArrow.setVisibility(View.GONE);
        }
        if (sign( currentMainRes.getBsmtCal()) == -1) {
            bmrIcon.setVisibility(View.GONE);
            bmrArrow.setVisibility(View.VISIBLE);
            bmrArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        bmrText.setText(String.valueOf(Math.abs(currentMainRes.getBsmtCal())));
    }
    public final void bindWeight(){
        if (sign(currentMainRes.getBwgt()) == 1) {
            weightIcon.setVisibility(View.GONE);
            weightArrow.setVisibility(View.VISIBLE);
            weightArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getBwgt()) == 0) {
            weightIcon.setVisibility(View.VISIBLE);
            weightArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getBwgt()) == -1) {
            weightIcon.setVisibility(View.GONE);
            weightArrow.setVisibility(View.VISIBLE);
            weightArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        weightText.setText(String.valueOf(Math.abs( currentMainRes.getBwgt())));
    }
    public final void bindMoisture(){
        if (sign(currentMainRes.getBwtrRt()) == 1) {
            moistureIcon.setVisibility(View.GONE);
            moistureArrow.setVisibility(View.VISIBLE);
            moistureArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getBwtrRt()) == 0) {
            moistureIcon.setVisibility(View.VISIBLE);
            moistureArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getBwtrRt()) == -1) {
            moistureIcon.setVisibility(View.GONE);
            moistureArrow.setVisibility(View.VISIBLE);
            moistureArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        moistureText.setText(String.valueOf(Math.abs( currentMainRes.getBwtrRt())));
    }

    /**
     * Re-reads the list and the summary for the current position. When the list is null, no layout
     * changes, and the visibility set by showMonth stays as it was. When the list exists but the
     * summary is null, the no-data layout replaces the indicators. Otherwise all fourteen
     * indicator rows are filled. Those bind calls rely on currentMainRes being non-null, which
     * this branch checks.
     */
    public final void bindMonthRecord() {
        currentMainResList = monthResponses.get(position).getCuAnlMainResList();
        currentMainRes = monthResponses.get(position).getCuAnlMainRes();
        if (currentMainResList != null) {
            if (currentMainRes != null) {
                weightNullLayout.setVisibility(View.GONE);
                weightCheckLayout.setVisibility(View.VISIBLE);
                monthDataNullLayout.setVisibility(View.GONE);
                weightResetLayout.setVisibility(View.GONE);

                bindWeight();
                bindBmi();
                bindBodyAge();
                bindBodyFat();
                bindSmsWeight();
                bindBasalMetabolism();
                bindSubcutaneousFat();
                bindVisceralFat();
                bindMusclePercent();
                bindMuscleWeight();
                bindProteinRate();
                bindProteinWeight();
                bindMoisture();
                bindBoneMass();
            } else {
                weightNullLayout.setVisibility(View.VISIBLE);
                weightCheckLayout.setVisibility(View.GONE);
                monthDataNullLayout.setVisibility(View.GONE);
                weightResetLayout.setVisibility(View.GONE);
            }
        }
    }
    public final void bindMusclePercent(){
        if (sign(currentMainRes.getMsclPrt()) == 1) {
            muscleIcon.setVisibility(View.GONE);
            muscleArrow.setVisibility(View.VISIBLE);
            muscleArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getMsclPrt()) == 0) {
            muscleIcon.setVisibility(View.VISIBLE);
            muscleArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getMsclPrt()) == -1) {
            muscleIcon.setVisibility(View.GONE);
            muscleArrow.setVisibility(View.VISIBLE);
            muscleArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        muscleText.setText(String.valueOf(Math.abs(currentMainRes.getMsclPrt())));
    }
    public final void bindMuscleWeight(){
        if (sign(currentMainRes.getMsclWgt()) == 1) {
            muscleKgIcon.setVisibility(View.GONE);
            muscleKgArrow.setVisibility(View.VISIBLE);
            muscleKgArrow.setBackground(getContext().getDrawable(R.mipmap.icon_tarrow));
        } else if (sign(currentMainRes.getMsclWgt()) == 0) {
            muscleKgIcon.setVisibility(View.VISIBLE);
            muscleKgArrow.setVisibility(View.GONE);
        }
        if (sign(currentMainRes.getMsclWgt()) == -1) {
            muscleKgIcon.setVisibility(View.GONE);
            muscleKgArrow.setVisibility(View.VISIBLE);
            muscleKgArrow.setBackground(getContext().getDrawable(R.mipmap.icon_down_01));
        }
        muscleKgText.setText(String.valueOf(Math.abs(currentMainRes.getMsclWgt())));
    }

    /**
     * The input must begin with at least six digits, year then month. For "20240305", the month
     * substring "03" parses to 3, so the leading zero is dropped, and the label joins 2024 and 3
     * with the literal suffixes. Shorter input throws StringIndexOutOfBoundsException, and
     * non-digit input throws NumberFormatException.
     */
    public final String formatYearMonth(String bcmpAnlDt) {
        int monthInt = Integer.valueOf(bcmpAnlDt.substring(4, 6));
        return Integer.valueOf(bcmpAnlDt.substring(0, 4)) + "년 " + monthInt + "월";
    }
    /**
     * Parses characters 4 and 5 as the month, so "20241105" gives 11 followed by the suffix.
     */
    public final String formatMonth(String bcmpAnlDt) {
        int monthInt = Integer.valueOf(bcmpAnlDt.substring(4, 6));
        return monthInt + "월";
    }

    /**
     * Besides looking up views, this starts the whole data load. It resets rangeIndex and the
     * shared month list, then sends the first month request. Every view used later by showMonth
     * and the bind methods must be assigned here before any reply arrives.
     */
    public final void bindViews(View view) {
        monthDateText = view.findViewById(R.id.month_date);
        avgWeightText = view.findViewById(R.id.agvBwgt);
        avgBodyFatText = view.findViewById(R.id.avgBfatRt);
        tapLeftButton = view.findViewById(R.id.tap_left_btn);
        tapRightButton = view.findViewById(R.id.tap_right_btn);
        tapLeftButton.setOnClickListener(new MonthPrevClickListener(this));
        tapRightButton.setOnClickListener(new MonthNextClickListener(this));

        weightNullLayout = view.findViewById(R.id.weight_null_layout);
        weightCheckLayout = view.findViewById(R.id.weight_check_layout);
        weightResetLayout = view.findViewById(R.id.weight_reset_layout);
        monthDataNullLayout = view.findViewById(R.id.weight_monthdata_null_layout);

        weightIcon = view.findViewById(R.id.record_weight_kg);
        weightArrow = view.findViewById(R.id.record_weight_kg_up_down);
        weightText = view.findViewById(R.id.weight_record_weight_kg);

        bmiIcon = view.findViewById(R.id.record_bmi);
        bmiArrow = view.findViewById(R.id.record_bmi_up_down);
        bmiText = view.findViewById(R.id.weight_record_bmi);

        ageIcon = view.findViewById(R.id.record_age);
        ageArrow = view.findViewById(R.id.record_age_up_down);
        ageText = view.findViewById(R.id.weight_record_age);

        bodyFatIcon = view.findViewById(R.id.record_bodyfat_percent);
        bodyFatArrow = view.findViewById(R.id.record_bodyfat_percent_up_down);
        bodyFatText = view.findViewById(R.id.weight_record_bodyfat_percent);

        smsIcon = view.findViewById(R.id.record_sms_kg);
        smsArrow = view.findViewById(R.id.record_sms_kg_up_down);
        smsText = view.findViewById(R.id.weight_record_sms_kg);

        bmrIcon = view.findViewById(R.id.record_bmr_kcal);
        bmrArrow = view.findViewById(R.id.record_bmr_kcal_up_down);
        bmrText = view.findViewById(R.id.weight_record_bmr_kcal);

        subcutaneousFatIcon = view.findViewById(R.id.record_subcutaneousfat);
        subcutaneousFatArrow = view.findViewById(R.id.record_subcutaneousfat_up_down);
        subcutaneousFatText = view.findViewById(R.id.weight_record_subcutaneousfat);

        visceralFatIcon = view.findViewById(R.id.record_visceralfat);
        visceralFatArrow = view.findViewById(R.id.record_visceralfat_up_down);
        visceralFatText = view.findViewById(R.id.weight_record_visceralfat);

        muscleIcon = view.findViewById(R.id.record_muscle);
        muscleArrow = view.findViewById(R.id.record_muscle_up_down);
        muscleText = view.findViewById(R.id.weight_record_muscle);

        muscleKgIcon = view.findViewById(R.id.record_muscle_kg);
        muscleKgArrow = view.findViewById(R.id.record_muscle_kg_up_down);
        muscleKgText = view.findViewById(R.id.weight_record_muscle_kg);

        proteinIcon = view.findViewById(R.id.record_protein);
        proteinArrow = view.findViewById(R.id.record_protein_up_down);
        proteinText = view.findViewById(R.id.weight_record_protein);

        proteinKgIcon = view.findViewById(R.id.record_protein_kg);
        proteinKgArrow = view.findViewById(R.id.record_protein_kg_up_down);
        proteinKgText = view.findViewById(R.id.weight_record_protein_kg);

        moistureIcon = view.findViewById(R.id.record_moisture);
        moistureArrow = view.findViewById(R.id.record_moisture_up_down);
        moistureText = view.findViewById(R.id.weight_record_moisture);

        boneMassIcon = view.findViewById(R.id.record_bonemass);
        boneMassArrow = view.findViewById(R.id.record_bonemass_up_down);
        boneMassText = view.findViewById(R.id.weight_record_bonemass);

        viewPager = view.findViewById(R.id.view_pager);
        resetWeekMonthText = view.findViewById(R.id.weight_record_reset_week_month);

        // This reset must come before the request, because addMainResponse counts up from this
        // value to decide when to stop.
        rangeIndex = -11;
        monthResponses.clear();

        requestMonthData(rangeIndex);

        // resetText is assigned after the first request is enqueued. The reply arrives through a
        // callback, so this assignment still runs before any reply is processed.
        resetText = view.findViewById(R.id.weight_record_reset);

        resetText.setOnClickListener(new MonthRemoveClickListener(this));
    }

    /**
     * The count must not exceed currentMainResList.size(). Both dates are parsed as integers, so
     * bcmpAnlDt must be an all-digit yyyyMMdd string for the comparison with today to be
     * meaningful.
     */
    public final ArrayList<Entry> buildEntries(int count) {

        SimpleDateFormat simpl = new SimpleDateFormat("yyyyMMdd");
        String currentDate = simpl.format(new Date());

        ArrayList<Entry> weightList = new ArrayList<>();

        // X positions are 1-based day slots. The index advances even for skipped days, so each
        // point keeps its place in the month. With three days where only the second has zero
        // weight, points are made at x=1 and x=3.
        int PointIndex = 1;


        // Only past or current days with a recorded weight get a chart point
        for (int i = 0; i < count; i++) {

            if ((Integer.valueOf(currentDate) >= Integer.valueOf(currentMainResList.get(i).getBcmpAnlDt()))
                    && currentMainResList.get(i).getBwgt() != 0) {

                float value = (float) currentMainResList.get(i).getBwgt();
                weightList.add(new Entry(PointIndex, value));

            }
            PointIndex++;
        }

        return weightList;
    }
    /**
     * Stores the index before reading data, so the later bindMonthRecord call reads the same
     * month. The month's daily list must be non-empty, because element 0 supplies the date for
     * both labels.
     */
    public final void showMonth(int position) {
        this.position = position;

        avgWeightText.setText(String.valueOf(monthResponses.get(position).getAvgBwgt()));
        avgBodyFatText.setText(String.valueOf(monthResponses.get(position).getAvgBfatRt()));

        currentMainResList = monthResponses.get(this.position).getCuAnlMainResList();
        int size = currentMainResList.size();
        monthDateText.setText(formatYearMonth(currentMainResList.get(0).getBcmpAnlDt()));
        // The index bounds assume a full chain of 12 months. At index 11 only the right button is
        // hidden, and at index 0 only the left one. The other button keeps whatever visibility it
        // had before.
        if (position == 11) {
            tapRightButton.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            tapLeftButton.setVisibility(View.INVISIBLE);
        } else {
            tapLeftButton.setVisibility(View.VISIBLE);
            tapRightButton.setVisibility(View.VISIBLE);
        }
        // A new delete listener is attached on each call, replacing the previous one, so the label
        // and the delete action always refer to the shown month.
        resetWeekMonthText.setText(formatMonth(currentMainResList.get(0).getBcmpAnlDt())+ "의 기록 모두 삭제");
        resetWeekMonthText.setOnClickListener(new MonthDeleteClickListener(this));

        // equals is called on the flag, so a null flag throws here. Only "Y" leads to
        // bindMonthRecord. Any other value shows the no-data layout without reading the summary.
        if (monthResponses.get(position).getMonOrWeekAtendYn().equals("Y")) {
            weightCheckLayout.setVisibility(View.VISIBLE);
            monthDataNullLayout.setVisibility(View.GONE);
            weightNullLayout.setVisibility(View.GONE);
            weightResetLayout.setVisibility(View.GONE);
            bindMonthRecord();

        } else {
            weightCheckLayout.setVisibility(View.GONE);
            weightNullLayout.setVisibility(View.VISIBLE);
            weightResetLayout.setVisibility(View.GONE);
            monthDataNullLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Sends a month-level delete. delType is "M", and usgYn is sent as "N". The reply goes to
     * MonthDeleteCallback, which is expected to reach onDeleted.
     */
    public final void requestDeleteMonth(String date, String delYrwk) {

        EncodingRequestModel encodingObj = new EncodingRequestModel();

        HashMap<String, String> map = new HashMap<>();
        map.put("bcmpAnlDt", date);
        map.put("bcmpAnlYrwk", delYrwk);
        map.put("delType", "M");
        map.put("usgYn", "N");

        // If encryption throws, the stack trace is printed and the request is still sent with the
        // fresh, empty EncodingRequestModel created above.
        try {
            encodingObj = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("devuser new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().deleteCuAnlInfo(encodingObj), new MonthDeleteCallback(this));


    }

    public static void onDeleted(MonthWeightFragment frag, RegDeleteCuAnlInfo info) {
        frag.applyDelete(info);
    }

    /**
     * Shows the loading dialog, then reloads all twelve months from -11. populateChart dismisses
     * the dialog only when the last reply arrives. The list must be cleared before the new chain
     * starts, or the new replies would be appended after the old ones.
     */
    public final void applyDelete(RegDeleteCuAnlInfo info) {
        deleteResponse = info.getResponse();

        DialogHelper.showDialogById(requireActivity().getSupportFragmentManager(), R.drawable.animation_loading);

        rangeIndex = -11;

        monthResponses.clear();

        requestMonthData(rangeIndex);
    }

    /**
     * The request body is the JSON of anlRange plus a fixed dateType of "M", encrypted by
     * RSA.encryptRequestBody. On an encryption failure, the empty model is sent. Replies go to
     * MonthRegWeightCallback, which leads back to addMainResponse through onWeightRecorded.
     */
    public final void requestMonthData(int rangeIndex) {

        EncodingRequestModel encodingObj = new EncodingRequestModel();

        HashMap<String, String> map = new HashMap<>();
        map.put("anlRange", String.valueOf(rangeIndex));
        map.put("dateType", "M");

        try {
            encodingObj = RSA.encryptRequestBody(new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("devuser new JSONObject(map).toString() : " + new JSONObject(map).toString());
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().getScaleAllInfo(encodingObj), new MonthRegWeightCallback(this));
    }

    /**
     * Returns 1 for positive values, 0 for zero (including -0.0) and -1 for negative values. NaN
     * matches none of the comparisons and returns 0, so the bind methods show the plain icon for
     * it.
     */
    public final int sign(double val) {
        int sign = 0;

        if (val > 0.0) {

            sign = 1;
        } else if (val == 0.0) {

            sign = 0;

        } else if (val < 0.0) {

            sign = -1;

        }
        return sign;
    }

    /**
     * Each reply is appended in arrival order. That order matches anlRange order only because each
     * request is sent after the previous reply has been handled.
     */
    public final void addMainResponse(RegWeightMain info) {
        // A reply for an instance whose view is gone is dropped; a new view starts its own chain.
        if (getActivity() == null || getView() == null) return;

        latestResponse = info.getResponse();

        monthResponses.add(latestResponse);

        // Counting example: the first reply is for -11 and moves this to -10. The twelfth reply,
        // for 0, moves it to 1, and that skips the request and builds the chart.
        rangeIndex++;

        // Months are requested one by one from -11 up to 0 before the chart is built
        if (rangeIndex <= 0) {
            requestMonthData(rangeIndex);
        } else {

            populateChart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The performance agent brackets the inflation, using the class name with dots replaced by
        // slashes as the key. The same key format is used in every lifecycle method below.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        View view = inflater.inflate(R.layout.fragment_record_month, container, false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onCreateView");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page view is sent before bindViews starts the network chain.
        TrackerHelper.sendPageView("홈_IoT체중측정메인_측정기록", "main");
        bindViews(view);
    }


    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onStart");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onCreate");
        super.onCreate(savedInstanceState);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onCreate");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(MonthWeightFragment.class.getName().replaceAll("\\.","/"), "onResume");
    }

    /**
     * These static accessors let listener classes outside this file read and write the fragment's
     * fields without going through instance methods.
     */
    public static boolean isInitialLoad(MonthWeightFragment frag) {
        return frag.initialLoad;
    }

    public static void showMonthAt(MonthWeightFragment frag, int position) {
        frag.showMonth(position);
    }

    public static Intent getIntent(MonthWeightFragment frag) {
        return frag.intent;
    }

    /**
     * Stores the intent and returns that same argument, not a previous value.
     */
    public static Intent setIntent(MonthWeightFragment frag, Intent intent) {
        frag.intent=intent;
        return intent;
    }

    public static int getPosition(MonthWeightFragment frag) {
        return frag.position;
    }

    /**
     * Post-increment: it returns the old index. With position 4, it returns 4 and leaves position
     * at 5. This only changes the field, so showMonth has to be called separately to refresh the
     * screen.
     */
    public static int incrementPosition(MonthWeightFragment frag) {
        return  frag.position++;
    }
    /**
     * Post-decrement, so it returns the index from before the change. No bounds are checked, and
     * the value can go below 0.
     */
    public static int decrementPosition(MonthWeightFragment frag) {
        return  frag.position--;
    }

    public static ViewPager getViewPager(MonthWeightFragment frag) {
        return frag.viewPager;
    }

    /**
     * Returns the value it was given, not the previous value.
     */
    public static boolean setInitialLoad(MonthWeightFragment frag, boolean initialLoad) {
         frag.initialLoad=initialLoad;
         return initialLoad;
    }

    /**
     * This is the entry point for month-data replies, and all it does is forward the reply to
     * addMainResponse.
     */
    public static void onWeightRecorded(MonthWeightFragment frag, RegWeightMain info) {
        frag.addMainResponse(info);
    }

    /**
     * Forwards both date keys unchanged to requestDeleteMonth.
     */
    public static void deleteMonthRecords(MonthWeightFragment frag, String bcmpAnlDt, String bcmpAnlYrwk) {
        frag.requestDeleteMonth(bcmpAnlDt, bcmpAnlYrwk);
    }

    public static ChartPagerAdapter getChartAdapter(MonthWeightFragment frag) {
       return frag.chartAdapter;
    }

    public static String monthKeyOf(MonthWeightFragment frag, String bcmpAnlDt) {
        return frag.toMonthKey(bcmpAnlDt);
    }

    /**
     * Keeps the first six characters as a number, so "20240305" gives "202403". Parsing drops
     * leading zeros, and non-digits throw NumberFormatException.
     */
    public final String toMonthKey(String bcmpAnlDt) {
        return String.valueOf(Integer.valueOf(bcmpAnlDt.substring(0, 6)));
    }

    /**
     * This is a static route to formatMonth, which returns the month number followed by the
     * suffix.
     */
    public static String getMonthLabel(MonthWeightFragment frag, String bcmpAnlDt) {
        return frag.formatMonth(bcmpAnlDt);
    }

}
