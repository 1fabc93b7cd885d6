/*
 * Confirm handler that saves one scale measurement. On click it passes each body value from the
 * MeasureData captured at construction, the stored user key and the label to the main activity's
 * saveMeasureResult.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppPrefs;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import device.config.MeasureData;

public class MeasureResultClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final WeightMainActivity mainActivity;
    public final MeasureData measureData;
    public final String label;

    public MeasureResultClickListener(WeightMainActivity weightMainActivity, MeasureData data, String labelStr) {
        mainActivity = weightMainActivity;
        measureData = data;
        label = labelStr;
    }

    @Override
    public void onClick(View view) {
        // Some values come from getters and others from public fields. The user key is read from
        // AppPrefs at click time, not when the listener is built.
        WeightMainActivity.saveMeasureResult(mainActivity, measureData.getWeight(), AppPrefs.getUserKey(),
                measureData.bmi, measureData.getBodyFatRate(), measureData.moisturePercent,
                measureData.musclePercent, measureData.boneMass, measureData.getBmr(),
                measureData.visceralFat, measureData.proteinPercent, measureData.getSkeletalMuscle(),
                measureData.getBodyAge(), measureData.getSubcutaneousFat(), label);
    }
}
