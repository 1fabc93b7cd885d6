/*
 * Shows one stored body-composition measurement in detail and lets the user delete it. The record
 * arrives through the static measureData, which setMeasureData fills before the screen opens.
 * onCreate finds the buttons, bindViews finds the value views, and loadGenderAndRefresh reads the
 * user's gender code before refreshViews fills every view. The body-fat and skeletal-muscle
 * gauges, their status words and the body-type label branch on that gender code, with separate
 * thresholds for "M" and "F". requestRecordDelete sends an encrypted single-record delete, and
 * handleDeleteResponse stores the reply and closes the screen.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTMain.RegDeleteCuAnlInfo;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.weight.listener.WeightRecordDeleteCallback;
import app.weight.listener.WeightRecordResetListener;
import weight.model.WeightRecordItem;
import app.dialog.DialogHelper;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class WeightRecord extends AppCompatActivity implements OnClickListener
{
    public ImageView backButton;
    public NotoMediumTextView resetButton;

    /**
     * Static hand-off set by setMeasureData before this screen opens. If it is not set, for example
     * after the process was recreated, refreshViews closes the screen.
     */
    public static WeightRecordItem measureData = null;

    public NotoMediumTextView analysisTimeText;
    public NotoMediumTextView bodyAgeText;
    public NotoMediumTextView weightText;
    public NotoMediumTextView basalMetabolismText;
    public NotoMediumTextView bmiText;
    public NotoBoldTextView bmiStatusText;     // 체형 분류
    public NotoMediumTextView bodyFatRateText;
    public NotoBoldTextView bodyFatStatusText; // 표준, 높음, 낮음
    public NotoMediumTextView skeletalMuscleText;
    public NotoBoldTextView skeletalMuscleStatusText;

    public NotoMediumTextView subcutaneousFatText;
    public NotoMediumTextView visceralFatText;
    public NotoMediumTextView muscleRateText;
    public NotoMediumTextView muscleWeightText;
    public NotoMediumTextView proteinRateText;
    public NotoMediumTextView proteinWeightText;
    public NotoMediumTextView bodyWaterRateText;
    public NotoMediumTextView boneWeightText;
    /**
     * Reply body stored by handleDeleteResponse just before the screen closes; nothing else in
     * this class reads it.
     */
    public RegDeleteCuAnlInfo.DeleteResponse deleteResponse;

    /**
     * Gender code read from preferences in loadGenderAndRefresh. Every status and gauge method
     * calls equals on it, so it must be set before refreshViews runs.
     */
    public String gender;

    public View backgroundView;
    public RelativeLayout bmiFrontLayout;
    public RelativeLayout bodyFatFrontLayout;

    public RelativeLayout skeletalMuscleFrontLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The monitoring agent times creation, so startRender comes before super.onCreate and
        // endRender comes after the views are filled.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);

        TrackerHelper.sendPageView("홈_IoT체중측정메인_측정기록상세","main");

        setContentView(R.layout.activity_record);

        backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        // The reset button must be found before loadGenderAndRefresh, because refreshViews writes
        // its caption.
        resetButton = (NotoMediumTextView) findViewById(R.id.weight_record_reset_week_month);
        resetButton.setOnClickListener(this);

        bindViews();
        // Sets gender and then fills the views; if measureData is null the activity finishes here
        // instead.
        loadGenderAndRefresh();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Looks up the value views, including the range labels declared further down. It must run
     * before refreshViews, which writes to all of them.
     */
    public void bindViews()
    {
        analysisTimeText = (NotoMediumTextView) findViewById(R.id.bcmpAnlDtTime);
        bodyAgeText = (NotoMediumTextView) findViewById(R.id.bodyAge);
        weightText = (NotoMediumTextView) findViewById(R.id.bwgt);
        basalMetabolismText = (NotoMediumTextView) findViewById(R.id.bsmtCal);
        bmiText = (NotoMediumTextView) findViewById(R.id.bmiVl);
        bmiStatusText = (NotoBoldTextView) findViewById(R.id.bmiVl_txt);
        bodyFatRateText = (NotoMediumTextView) findViewById(R.id.bfatRt);
        bodyFatStatusText = (NotoBoldTextView) findViewById(R.id.bfatRt_txt);
        skeletalMuscleText = (NotoMediumTextView) findViewById(R.id.skmsWgt);
        skeletalMuscleStatusText = (NotoBoldTextView) findViewById(R.id.skmsWgt_txt);

        bodyFatLowerText = (NotoMediumTextView) findViewById(R.id.bfatRt_one);
        bodyFatUpperText = (NotoMediumTextView) findViewById(R.id.bfatRt_two);

        weightLowerText = (NotoMediumTextView) findViewById(R.id.weight_one);
        weightUpperText = (NotoMediumTextView) findViewById(R.id.weight_two);

        subcutaneousFatText = (NotoMediumTextView) findViewById(R.id.sfatRt);
        visceralFatText = (NotoMediumTextView) findViewById(R.id.vfatIxnbVl);
        muscleRateText = (NotoMediumTextView) findViewById(R.id.msclPrt);
        muscleWeightText = (NotoMediumTextView) findViewById(R.id.msclWgt);
        proteinRateText = (NotoMediumTextView) findViewById(R.id.protRt);
        proteinWeightText = (NotoMediumTextView) findViewById(R.id.protbwgt);
        bodyWaterRateText = (NotoMediumTextView) findViewById(R.id.bwtrRt);
        boneWeightText = (NotoMediumTextView) findViewById(R.id.boneWgt);
    }

    /**
     * Copies each value of measureData into its view and derives the body-type label, the fat
     * status and the gauge widths from the same record. With no record it finishes the activity
     * and returns, which covers a screen opened without setMeasureData having been called.
     */
    public final void refreshViews()
    {
        if (measureData == null) {
            finish();
            return;
        }
        // The caption is the record's date from formatDate followed by the delete wording, so
        // getMeasureDate must hold month and day digits at indices 4 to 7.
        resetButton.setText(formatDate(measureData.getMeasureDate()) + "의 측정기록 삭제하기");
        // Date and time are joined with no separator of their own; formatTime starts its result
        // with a space, giving for example "<month>월 <day>일 오후 2시 5분".
        analysisTimeText.setText(formatDate(measureData.getMeasureDate()) + formatTime(measureData.getMeasureWeek()));

        float retentionPeriod = (int) measureData.getBodyAge() / 3;

        retentionPeriod = retentionPeriod * 2;

        DebugLog.log( retentionPeriod  + "  " + Math.round(retentionPeriod));
        // The body age is cut to an int before formatting, so 34.8 shows as 34. The string
        // resource is parsed as HTML, so markup inside it is rendered.
        bodyAgeText.setText(Html.fromHtml(getString(R.string.weight_record_txt_2, AppPrefs.getUserName(), "" + (int) measureData.getBodyAge())));

        weightText.setText(String.valueOf(measureData.getWeight()));
        basalMetabolismText.setText(String.valueOf(measureData.getBmr()));
        bmiText.setText(String.valueOf(measureData.getBmi()));

        // The label under the BMI value is the body type, derived from the body-fat rate and the
        // muscle rate rather than from the BMI itself.
        bmiStatusText.setText(classifyBodyType(measureData.getBodyFat(), measureData.getMuscleRate()));

        bodyFatRateText.setText(String.valueOf(measureData.getBodyFat()));
        bodyFatStatusText.setText(bodyFatStatus(measureData.getBodyFat()));

        skeletalMuscleText.setText(String.valueOf(measureData.getSkeletalMuscle()));

        // The skeletal-muscle gauge and its status are driven by the last argument, the muscle
        // rate, which matches the percentage range labels set in that method.
        updateBodyCompositionBars(measureData.getBmi(), measureData.getBodyFat(), measureData.getSkeletalMuscle() ,measureData.getWeight(),measureData.getMuscleRate());

        subcutaneousFatText.setText(String.valueOf(measureData.getFatPercent()));
        visceralFatText.setText(String.valueOf(measureData.getVisceralFat()));
        muscleRateText.setText(String.valueOf(measureData.getMuscleRate()));
        muscleWeightText.setText(String.valueOf(measureData.getMuscleMass()));
        proteinRateText.setText(String.valueOf(measureData.getProtein()));
        proteinWeightText.setText(String.valueOf(measureData.getProteinWeight()));
        bodyWaterRateText.setText(String.valueOf(measureData.getWaterRate()));
        boneWeightText.setText(String.valueOf(measureData.getBoneMass()));
    }

    /**
     * Called once from onCreate; calling it again rereads the gender and redraws from the current
     * measureData.
     */
    public final void loadGenderAndRefresh()
    {
        gender = AppPrefs.getUserSxclcd();
        refreshViews();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity. The flag and the finish with no
        // transition match the back-button branch of onClick, so both exits leave
        // WeightRecodeConfirm.skipNextRefresh true.
        WeightRecodeConfirm.skipNextRefresh = true;
        WeightRecord.this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        // startEvent and endEvent wrap the whole switch, so the agent times each click under this
        // class path.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecord", "onClick");
        switch(v.getId()) {
            case R.id.btn_back:
                WeightRecodeConfirm.skipNextRefresh = true;
                WeightRecord.this.finish();
                overridePendingTransition(0, 0);
                break;

            case R.id.weight_record_reset_week_month:
                // No request is sent here; the confirm dialog only receives a
                // WeightRecordResetListener that holds this activity.
                DialogHelper.showConfirmRedDialog(getSupportFragmentManager(),
                        "측정기록을 삭제하시겠습니까?",
                        new WeightRecordResetListener(this));
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightRecord", "onClick");
    }

    /**
     * Must be called before this activity starts. The value stays in the static field and is
     * shared by every instance until it is replaced.
     */
    public static void setMeasureData(WeightRecordItem data)
    {
        measureData = data;
    }

    /**
     * weightLowerText and weightUpperText show the skeletal-muscle range (60%/74% or 56%/70%),
     * which updateBodyCompositionBars writes.
     */
    public NotoMediumTextView bodyFatLowerText, bodyFatUpperText;
    public NotoMediumTextView weightLowerText, weightUpperText;

    /**
     * Full gauge width, copied from WeightMainActivity.gaugeBarWidth in updateBodyCompositionBars.
     * The calc methods split it into equal zones, so it must be set before any of them runs.
     */
    public int barMaxWidth;

    /**
     * Result of the last calc call. Each calc method writes its own field and returns it, so a
     * branch that assigns nothing returns the previous value.
     */
    public int bmiBarWidth = 0;
    public int bodyFatBarWidth = 0;
    public int skeletalMuscleBarWidth = 0;
    public double standardValue = 0;

    public double measuredValue = 0;
    /**
     * Splits the gauge into three equal zones (low, standard, high) and places the value linearly
     * inside its zone. For "M" the zone edges are 60 and 74, and 84 fills the gauge. With
     * barMaxWidth 300, hundredCase is 100, and a male value of 67 gives 100 + round(7 × (100 /
     * 14)) = 100 + 7 × 7 = 149, because 100 / 14 is a division between ints and yields 7.
     */
    public final int calcSkeletalMuscleBarWidth(double skeletalMuscle)
    {
        // The division between ints runs before Math.round, so a width of 301 still gives 100 per
        // zone.
        int hundredCase = Math.round(barMaxWidth / 3);

        if(gender.equals("M")) {
            if (skeletalMuscle < 60) {
                // Below the low edge the value is scaled from 0: with 100 per zone, 30 gives
                // round(30 × 100 / 60.0) = 50.
                skeletalMuscleBarWidth = (int) Math.round(skeletalMuscle * (hundredCase / 60.0F));
                if (skeletalMuscleBarWidth >= hundredCase)
                    skeletalMuscleBarWidth = hundredCase;

            } else {
                // Exact edge values get the zone edge directly instead of going through the
                // scaling below.
                if (skeletalMuscle == 60) {
                    skeletalMuscleBarWidth = hundredCase;
                } else if (skeletalMuscle > 60 && skeletalMuscle < 74) {
                    double standardValue = 60;                                      // 기준 수치(60)
                    double measuredValue = skeletalMuscle - standardValue;          // 측정 수치 - 기준 수치
                    skeletalMuscleBarWidth = (int) Math.round(measuredValue * (hundredCase / 14));
                    skeletalMuscleBarWidth += (hundredCase);                        // skeletaMuscleBarWidth + 1 군 width

                    // Each zone result is clamped to that zone's right edge, so rounding cannot
                    // spill into the next zone.
                    if (skeletalMuscleBarWidth >= (hundredCase * 2))
                        skeletalMuscleBarWidth = (hundredCase * 2);

                } else if (skeletalMuscle == 74) {
                    skeletalMuscleBarWidth = (hundredCase * 2);
                } else if (skeletalMuscle > 74 && skeletalMuscle < 84) {

                    double standardValue = 74;                                      // 기준 수치(74)
                    double measuredValue = skeletalMuscle - standardValue;          // 측정 수치 - 기준 수치
                    skeletalMuscleBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    skeletalMuscleBarWidth += (hundredCase * 2);                        // skeletaMuscleBarWidth + 2 군 width

                    if (skeletalMuscleBarWidth >= (hundredCase * 3))
                        skeletalMuscleBarWidth = (hundredCase * 3);

                } else {
                    if (skeletalMuscle >= 84) {
                        skeletalMuscleBarWidth = (hundredCase * 3);
                    }
                }
            }
        }else{
            // Every code other than "M" takes these bands: 56 and 70, with the gauge full from 80.
            if (skeletalMuscle < 56) {
                skeletalMuscleBarWidth = (int) Math.round(skeletalMuscle * (hundredCase / 56.0F));
                if (skeletalMuscleBarWidth >= hundredCase)
                    skeletalMuscleBarWidth = hundredCase;

            } else {
                if (skeletalMuscle == 56) {
                    skeletalMuscleBarWidth = hundredCase;
                } else if (skeletalMuscle > 56 && skeletalMuscle < 70) {
                    double standardValue = 56;                                      // 기준 수치(56)
                    double measuredValue = skeletalMuscle - standardValue;          // 측정 수치 - 기준 수치
                    skeletalMuscleBarWidth = (int) Math.round(measuredValue * (hundredCase / 14));
                    skeletalMuscleBarWidth += (hundredCase);                        // skeletaMuscleBarWidth + 1 군 width

                    if (skeletalMuscleBarWidth >= (hundredCase * 2))
                        skeletalMuscleBarWidth = (hundredCase * 2);

                } else if (skeletalMuscle == 70) {
                    skeletalMuscleBarWidth = (hundredCase * 2);
                } else if (skeletalMuscle > 70 && skeletalMuscle < 80) {

                    double standardValue = 70;                                      // 기준 수치(70)
                    double measuredValue = skeletalMuscle - standardValue;          // 측정 수치 - 기준 수치
                    skeletalMuscleBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    skeletalMuscleBarWidth += (hundredCase * 2);                        // skeletaMuscleBarWidth + 2 군 width

                    if (skeletalMuscleBarWidth >= (hundredCase * 3))
                        skeletalMuscleBarWidth = (hundredCase * 3);

                } else {
                    if (skeletalMuscle >= 80) {
                        skeletalMuscleBarWidth = (hundredCase * 3);
                    }
                }
            }

        }

        return skeletalMuscleBarWidth;
    }

    // 체성분 게이지바 너비셋팅
    public void updateBodyCompositionBars(double bmi, double bodyFat, double bodyFatRate, double weight, double muscleRate)
    {

        backgroundView = findViewById(R.id.roundCorner_back);
        // All three calc calls below read barMaxWidth, so it has to be copied first.
        barMaxWidth = WeightMainActivity.gaugeBarWidth;
        bmiFrontLayout = findViewById(R.id.roundCorner_bmi_front);
        // Each gauge gets a new RelativeLayout.LayoutParams with the computed width and the shared
        // gauge height. This replaces any rules or margins that the layout gave these views.
        bmiFrontLayout.setLayoutParams(new RelativeLayout.LayoutParams(calcBmiBarWidth(bmi), WeightMainActivity.gaugeBarHeight));

        bodyFatFrontLayout = findViewById(R.id.roundCorner_bodyfat_front);
        bodyFatFrontLayout.setLayoutParams(new RelativeLayout.LayoutParams(calcBodyFatBarWidth(bodyFat), WeightMainActivity.gaugeBarHeight));

        // Any code other than "M" gets the 18–28 labels.
        if (gender.equals("M")) {
            bodyFatLowerText.setText("10.0%");
            bodyFatUpperText.setText("20.0%");
        }else{
            bodyFatLowerText.setText("18.0%");
            bodyFatUpperText.setText("28.0%");
        }

        skeletalMuscleFrontLayout = findViewById(R.id.roundCorner_sm_front);
        skeletalMuscleFrontLayout.setLayoutParams(new RelativeLayout.LayoutParams(calcSkeletalMuscleBarWidth(muscleRate), WeightMainActivity.gaugeBarHeight));

        if (gender.equals("M")) {
            weightLowerText.setText("60%");
            weightUpperText.setText("74%");
        }else{
            weightLowerText.setText("56%");
            weightUpperText.setText("70%");
        }
        // The status comes from the variant that treats every code other than "M" as female.
        skeletalMuscleStatusText.setText(skeletalMuscleStatus(muscleRate));

    }

    /**
     * Five equal zones with edges at BMI 18.5, 24, 27 and 30, and a full gauge from 40, the same
     * for both genders. With barMaxWidth 500, hundredCase is 100: BMI 22 gives 100 + round(3.5 ×
     * 100 / 5.5) = 164, while BMI 25 gives 200 + 1 × (100 / 3) = 233, because that division is
     * between ints.
     */
    public final int calcBmiBarWidth(double bmi)
    {
        int hundredCase = Math.round(barMaxWidth / 5);

        if (bmi < 18.5) {
            // Values under 18.5 scale from 0, so BMI 0 gives width 0.
            bmiBarWidth = (int) Math.round(bmi * (hundredCase / 18.5));
            if (bmiBarWidth >= hundredCase)
            {
                bmiBarWidth = hundredCase;
            }
        } else {
            // An exact edge value maps straight to the zone edge.
            if (bmi == 18.5) {
                bmiBarWidth = hundredCase;
            } else if (bmi > 18.5 && bmi < 24) {
                double standardValue = 18.5;                                          // 기준수치 18.5
                double measuredValue = bmi - standardValue;                      // 측정수치 - 기준수치
                bmiBarWidth = (int) Math.round(measuredValue * (hundredCase / 5.5));
                bmiBarWidth += hundredCase;                                             // bmiBarWidth + 1군 width

                if (bmiBarWidth >= (hundredCase * 2))
                    bmiBarWidth = (hundredCase * 2);
            } else if (bmi == 24) {
                bmiBarWidth = (hundredCase * 2);
            } else if (bmi > 24 && bmi < 27) {

                double standardValue = 24;                                        // 기준 수치(24)
                double measuredValue = bmi - standardValue;                    // 측정 수치 - 기준 수치
                bmiBarWidth = (int) Math.round(measuredValue * (hundredCase / 3));
                bmiBarWidth += (hundredCase * 2);                                    // bmiBarWidth + 2 군 width

                if (bmiBarWidth >= (hundredCase * 3))
                    bmiBarWidth = (hundredCase * 3);

            } else if (bmi == 27) {
                bmiBarWidth = (hundredCase * 3);
            } else if (bmi > 27 && bmi < 30) {

                double standardValue = 27;                                        // 기준 수치(27)
                double measuredValue = bmi - standardValue;                    // 측정 수치 - 기준 수치
                bmiBarWidth = (int) Math.round(measuredValue * (hundredCase / 3));
                bmiBarWidth += (hundredCase * 3);                                    // bmiBarWidth + 3 군 width

                if (bmiBarWidth >= (hundredCase * 4))
                    bmiBarWidth = (hundredCase * 4);

            } else if (bmi == 30) {
                bmiBarWidth = (hundredCase * 4);
            } else if (bmi > 30 && bmi < 40) {

                double standardValue = 30;                                        // 기준 수치(30)
                double measuredValue = bmi - standardValue;                    // 측정 수치 - 기준 수치
                // With hundredCase 100 the factor 100 / 10 is 10, so BMI 35 gives 400 + 50 = 450.
                bmiBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                bmiBarWidth += (hundredCase * 4);                                    // bmiBarWidth + 4 군 width

                if (bmiBarWidth >= (hundredCase * 5))
                    bmiBarWidth = (hundredCase * 5);

            } else {
                if (bmi >= 40) {
                    bmiBarWidth = (hundredCase * 5);
                }
            }
        }

        return bmiBarWidth;
    }


    /**
     * Three zones per gender: "M" has edges at 10 and 20, "F" at 18 and 28, and past the first
     * edge each zone spans 10 points. For any other code nothing is assigned, and the previous
     * bodyFatBarWidth (0 at first) is returned. With hundredCase 100, a male rate of 15 gives 100
     * + 5 × (100 / 10) = 150.
     */
    public final int calcBodyFatBarWidth(double bodyFatRate)
    {
        int hundredCase = Math.round(barMaxWidth / 3);

        if(gender.equals("M")){
            if (bodyFatRate < 10) {
                bodyFatBarWidth = (int) Math.round(bodyFatRate * (hundredCase / 10));
                if (bodyFatBarWidth >= hundredCase)
                    bodyFatBarWidth = hundredCase;

            } else {
                if (bodyFatRate == 10) {
                    bodyFatBarWidth = hundredCase;
                } else if (bodyFatRate > 10 && bodyFatRate < 20) {
                    double standardValue = 10;                                              // 기준수치 10
                    double measuredValue = bodyFatRate - standardValue;                     // 측정수치 - 기준수치
                    bodyFatBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    bodyFatBarWidth += hundredCase;                                         // bodyFatBarWidth + 1군 width

                    if (bodyFatBarWidth >= (hundredCase * 2))
                        bodyFatBarWidth = (hundredCase * 2);
                } else if (bodyFatRate == 20) {
                    bodyFatBarWidth = (hundredCase * 2);
                } else if (bodyFatRate > 20) {

                    // There is no upper edge for this zone; the width grows until it is clamped,
                    // so with 100 per zone a rate of 30 or more fills the gauge.
                    double standardValue = 20;                                              // 기준 수치(20)
                    double measuredValue = bodyFatRate - standardValue;                     // 측정 수치 - 기준 수치
                    bodyFatBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    bodyFatBarWidth += (hundredCase * 2);                                   // bodyFatBarWidth + 2 군 width

                    if (bodyFatBarWidth >= (hundredCase * 3))
                        bodyFatBarWidth = (hundredCase * 3);
                }
            }
        }else if(gender.equals("F")){
            if (bodyFatRate < 18) {
                // hundredCase / 18 is a division between ints, so with 100 per zone each point
                // counts 5 and a rate of 9 gives 45.
                bodyFatBarWidth = (int) Math.round(bodyFatRate * (hundredCase / 18));
                if (bodyFatBarWidth >= hundredCase)
                    bodyFatBarWidth = hundredCase;

            } else {
                if (bodyFatRate == 18) {
                    bodyFatBarWidth = hundredCase;
                } else if (bodyFatRate > 18 && bodyFatRate < 28) {
                    double standardValue = 18;                                              // 기준수치 18
                    double measuredValue = bodyFatRate - standardValue;                     // 측정수치 - 기준수치
                    bodyFatBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    bodyFatBarWidth += hundredCase;                                         // bodyFatBarWidth + 1군 width

                    if (bodyFatBarWidth >= (hundredCase * 2))
                        bodyFatBarWidth = (hundredCase * 2);
                } else if (bodyFatRate == 28) {
                    bodyFatBarWidth = (hundredCase * 2);
                } else if (bodyFatRate > 28) {

                    double standardValue = 28;                                              // 기준 수치(28)
                    double measuredValue = bodyFatRate - standardValue;                     // 측정 수치 - 기준 수치
                    bodyFatBarWidth = (int) Math.round(measuredValue * (hundredCase / 10));
                    bodyFatBarWidth += (hundredCase * 2);                                   // bodyFatBarWidth + 2 군 width

                    if (bodyFatBarWidth >= (hundredCase * 3))
                        bodyFatBarWidth = (hundredCase * 3);
                }
            }
        }

        return bodyFatBarWidth;
    }

    /*
     * 체지방률
     */
    public final String bodyFatStatus(double bfatRt)
    {
        // The bands match the gauge edges: "M" is low below 10, standard below 20 and high from
        // 20, and "F" uses 18 and 28. Negative rates, and codes other than "M" or "F", give an
        // empty string, which classifyBodyType turns into no body type.
        String status = "";

        if (gender.equals("M")) {
            if (bfatRt >= 0 && bfatRt < 10) {
                status = "낮음";
            } else if (bfatRt >= 10 && bfatRt < 20) {
                status = "표준";
            } else if (bfatRt >= 20) {
                status = "높음";
            } else {
                status = "";
            }
        } else if (gender.equals("F")) {
            if (bfatRt >= 0 && bfatRt < 18) {
                status = "낮음";
            } else if (bfatRt >= 18 && bfatRt < 28) {
                status = "표준";
            } else if (bfatRt >= 28) {
                status = "높음";
            } else {
                status = "";
            }
        }

        return status;
    }

    /*
     * 골격근량
     */
    public final String skeletalMuscleStatus(double subMscl)
    {
        // Negative values count as low here. Every code other than "M" uses the female bands 56
        // and 70, and the final else is reached only for NaN.
        String status = "";

        if(gender.equals("M")){
            if (subMscl < 60) {
                status = "낮음";
            } else if (subMscl >= 60 && subMscl < 74) {
                status = "표준";
            } else if (subMscl >= 74) {
                status = "높음";
            } else {
                status = "";
            }
        }else{
            if (subMscl < 56) {
                status = "낮음";
            } else if (subMscl >= 56 && subMscl < 70) {
                status = "표준";
            } else if (subMscl >= 70) {
                status = "높음";
            } else {
                status = "";
            }
        }

        return status;
    }

    public final String skeletalMuscleStatusByGender(double subMscl)
    {
        // Same bands as skeletalMuscleStatus, but a code other than "M" or "F" returns an empty
        // string; classifyBodyType uses this variant.
        String status = "";

        if(gender.equals("M")){
            if (subMscl < 60) {
                status = "낮음";
            } else if (subMscl >= 60 && subMscl < 74) {
                status = "표준";
            } else if (subMscl >= 74) {
                status = "높음";
            } else {
                status = "";
            }
        }else if(gender.equals("F")){
            if (subMscl < 56) {
                status = "낮음";
            } else if (subMscl >= 56 && subMscl < 70) {
                status = "표준";
            } else if (subMscl >= 70) {
                status = "높음";
            } else {
                status = "";
            }
        }

        return status;
    }

    public final String formatDate(String rawDate)
    {
        // Expects month digits at indices 4–5 and day digits at 6–7. Parsing drops leading zeros,
        // so "05" becomes 5. Shorter input throws StringIndexOutOfBoundsException and non-digits
        // throw NumberFormatException.
        String month = rawDate.substring(4, 6);
        String day = rawDate.substring(6, 8);

        int iMonth = Integer.valueOf(month);
        int iDay = Integer.valueOf(day);

        return iMonth + "월 " + iDay + "일";
    }

    public final String formatTime(String rawHHMMSS)
    {
        // Reads hours from indices 0–1 and minutes from 3–4, skipping index 2, so input shaped
        // like "14:05" is expected.
        String hour = rawHHMMSS.substring(0, 2);
        String min = rawHHMMSS.substring(3, 5);

        int iHour = Integer.valueOf(hour);
        int iMin = Integer.valueOf(min);


        // Hours 0 to 11 keep their value with 오전, 12 stays 12 with 오후, and 13 to 23 lose 12. So
        // "14:05" becomes " 오후 2시 5분" and "00:30" becomes " 오전 0시 30분".
        if (iHour == 0 || iHour <= 11) {
            hour = " 오전";
        } else {
            hour = " 오후";
            if (iHour == 12) { //12시 오후로!!
                iHour = 12;
            } else {
                iHour = iHour - 12;
            }
        }
        return hour + " " + iHour + "시 " + iMin + "분";
    }

    public final String classifyBodyType(double bfatRt, double subMscl)
    {
        // Crosses the three body-fat bands with the three muscle bands to pick one of nine labels;
        // for example, standard fat with high muscle gives 근육형. If either status is empty, the
        // result stays empty.
        String bodyType = "";
        // 체지방이 낮은 그룹
        if(bodyFatStatus(bfatRt).equals("낮음")){
            if(skeletalMuscleStatusByGender(subMscl).equals("높음"))		{bodyType = "마른 근육형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("표준"))	{bodyType = "균형 잡힌 마른체형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("낮음"))	{bodyType = "마른 체형";}
        }
        // 체지방이 표준인 그룹
        else if(bodyFatStatus(bfatRt).equals("표준")){
            if(skeletalMuscleStatusByGender(subMscl).equals("높음"))		{bodyType = "근육형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("표준"))	{bodyType = "표준형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("낮음"))	{bodyType = "운동 부족형";}
        }
        // 체지방이 높은 그룹
        else if(bodyFatStatus(bfatRt).equals("높음")){
            if(skeletalMuscleStatusByGender(subMscl).equals("높음"))		{bodyType = "근육형 과체중형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("표준"))	{bodyType = "과체중형";}
            else if(skeletalMuscleStatusByGender(subMscl).equals("낮음"))	{bodyType = "비만형";}
        }

        return bodyType;
    }

    /**
     * Sends a delete of the single record identified by the analysis date and year-week values,
     * with delType "D" and usgYn "N". If encryption throws, the stack trace is printed and the
     * empty EncodingRequestModel created below is sent instead. The reply goes to a
     * WeightRecordDeleteCallback holding this activity.
     */
    public final void requestRecordDelete(String wnDt, String wnRemark)
    {

        EncodingRequestModel _encodingRequestModel = new EncodingRequestModel();
        HashMap<String, String> body = new HashMap<String, String>();

        body.put("bcmpAnlDt", wnDt);
        body.put("bcmpAnlYrwk", wnRemark);
        body.put("delType", "D");
        body.put("usgYn", "N");

        try
        {
            _encodingRequestModel = RSA.encryptRequestBody(new JSONObject(body).toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        System.out.println("jdoe new JSONObject(map).toString() : " + new JSONObject(body).toString());
        AsyncCall<RegDeleteCuAnlInfo> asyncCall = new AsyncCall<RegDeleteCuAnlInfo>();
        Call<RegDeleteCuAnlInfo> _call = NetworkModule.beautyQAPI()
                .deleteCuAnlInfo(_encodingRequestModel);


        asyncCall.enqueue(_call, new WeightRecordDeleteCallback(this), getSupportFragmentManager());
    }

    /**
     * Keeps the reply body and closes with no transition. Unlike the back paths, it does not set
     * WeightRecodeConfirm.skipNextRefresh.
     */
    public final void handleDeleteResponse(RegDeleteCuAnlInfo response) {
        deleteResponse = response.getResponse();
        WeightRecord.this.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume()
    {
        // Only the agent timing wraps the framework call; views are not redrawn on resume, so a
        // changed measureData shows only after refreshViews runs again.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart()
    {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
