/*
 * Dialog button handler that sets the main activity's measuring flag. It then requests the weight
 * main data with the activity's pending key.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainStartClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final WeightMainActivity activity;

    public MainStartClickListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onClick(View view) {
        WeightMainActivity.setMeasuring(activity, true);
        // This is the same pending key that the error path in InsertCuAnlCallback uses.
        activity.requestWeightMain(WeightMainActivity.getPendingKey(activity));
    }
}
