/*
 * Cancel handler for the scale-delete confirmation dialog; clicking it takes no action of its own.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public class WeightSettingDeleteCancelListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final WeightSettingItemClickListener outer;

    public WeightSettingDeleteCancelListener(WeightSettingItemClickListener outer) {
        this.outer = outer;
    }

    /**
     * The delete index stored when the row was tapped is left as it is.
     */
    @Override
    public void onClick(View view) {
    }
}
