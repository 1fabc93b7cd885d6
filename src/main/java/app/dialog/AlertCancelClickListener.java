/*
 * Handles the cancel button of AlertConfirmDialogFragment, bracketed by start and end events on
 * IMQAMpmAgent. It always dismisses the dialog, then calls the dialog's cancel listener if one was
 * set.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertCancelClickListener implements View.OnClickListener {

    public final AlertConfirmDialogFragment dialog;

    public AlertCancelClickListener(AlertConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmDialogFragment$2", "onClick");
        // The listener is read at click time, and the dismiss request comes before the callback in
        // both branches.
        if (dialog.getCancelListener() != null) {
            dialog.dismiss();
            dialog.getCancelListener().onClick(v);
        } else {
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmDialogFragment$2", "onClick");
    }

}
