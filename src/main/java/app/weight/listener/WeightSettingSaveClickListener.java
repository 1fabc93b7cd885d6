package app.weight.listener;

import android.view.View;

import app.util.AppPrefs;
import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

/**
 * Saves the current measurement. It clears today's attendance flag first, then sends the
 * measurement fields along with the user key.
 */
public class WeightSettingSaveClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeightSettingActivity activity;

    public WeightSettingSaveClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WeightSettingActivity.setTodayAttendYn(activity, "N");

        // Joins fields B through F with commas in a fixed order, for example 1,2,3,4,5. The server
        // reads the values by position, so the order must be kept.
        String weightValues = WeightSettingActivity.getWeightData(activity).B + ","
                + WeightSettingActivity.getWeightData(activity).C + ","
                + WeightSettingActivity.getWeightData(activity).D + ","
                + WeightSettingActivity.getWeightData(activity).E + ","
                + WeightSettingActivity.getWeightData(activity).F;

        // The getter order here must match the parameter order of callInsertCuAnlRequest, because
        // the values are passed by position.
        WeightSettingActivity.callInsertCuAnlRequest(activity,
                WeightSettingActivity.getWeightData(activity).d(),
                AppPrefs.getUserKey(),
                WeightSettingActivity.getWeightData(activity).a(),
                WeightSettingActivity.getWeightData(activity).o(),
                WeightSettingActivity.getWeightData(activity).e(),
                WeightSettingActivity.getWeightData(activity).c(),
                WeightSettingActivity.getWeightData(activity).t(),
                WeightSettingActivity.getWeightData(activity).m(),
                WeightSettingActivity.getWeightData(activity).n(),
                WeightSettingActivity.getWeightData(activity).p(),
                WeightSettingActivity.getWeightData(activity).r(),
                WeightSettingActivity.getWeightData(activity).q(),
                WeightSettingActivity.getWeightData(activity).s(),
                weightValues);
    }
}
