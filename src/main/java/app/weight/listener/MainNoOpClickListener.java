/*
 * Cancel handler for the red confirm dialog on the weight main screen that does nothing on click.
 * The activity reference it keeps is never read.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class MainNoOpClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final WeightMainActivity activity;

    public MainNoOpClickListener(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
