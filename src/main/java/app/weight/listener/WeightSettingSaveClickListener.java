/*
 * On confirm, uploads the current scale measurement. It clears the activity's attend flag, joins
 * the five impedance values into one string, and sends that string with the other body composition
 * values and the stored user key through the activity's insert request.
 */
package app.weight.listener;

import android.view.View;

import app.util.AppPrefs;
import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingSaveClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeightSettingActivity activity;

    public WeightSettingSaveClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is set to "N" before the request goes out, so it is already changed even if the
        // request later fails.
        WeightSettingActivity.setTodayAttendYn(activity, "N");

        // Joins the five impedances (adc, then adcPart0 to adcPart3) with commas in a fixed order,
        // for example 1,2,3,4,5. The server reads the values by position, so the order must be
        // kept.
        String weightValues = WeightSettingActivity.getWeightData(activity).adc + ","
                + WeightSettingActivity.getWeightData(activity).adcPart0 + ","
                + WeightSettingActivity.getWeightData(activity).adcPart1 + ","
                + WeightSettingActivity.getWeightData(activity).adcPart2 + ","
                + WeightSettingActivity.getWeightData(activity).adcPart3;

        // Arguments are positional and must stay in this order to match the parameters of
        // callInsertCuAnlRequest. getWeightData is read afresh for each one, so every value comes
        // from whatever measurement the activity holds at click time.
        WeightSettingActivity.callInsertCuAnlRequest(activity,
                WeightSettingActivity.getWeightData(activity).getBodyFatRate(),
                AppPrefs.getUserKey(),
                WeightSettingActivity.getWeightData(activity).bmi,
                WeightSettingActivity.getWeightData(activity).getBodyAge(),
                WeightSettingActivity.getWeightData(activity).boneMass,
                WeightSettingActivity.getWeightData(activity).getBmr(),
                WeightSettingActivity.getWeightData(activity).getWeight(),
                WeightSettingActivity.getWeightData(activity).moisturePercent,
                WeightSettingActivity.getWeightData(activity).musclePercent,
                WeightSettingActivity.getWeightData(activity).proteinPercent,
                WeightSettingActivity.getWeightData(activity).getSubcutaneousFat(),
                WeightSettingActivity.getWeightData(activity).getSkeletalMuscle(),
                WeightSettingActivity.getWeightData(activity).visceralFat,
                weightValues);
    }
}
