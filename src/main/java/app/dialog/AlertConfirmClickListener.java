/*
 * Handles the confirm button of AlertConfirmDialogFragment, bracketed by IMQAMpmAgent start and
 * end events. It always dismisses the dialog, then calls the dialog's confirm listener if one was
 * set.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertConfirmClickListener implements View.OnClickListener {

    public final AlertConfirmDialogFragment dialog;

    public AlertConfirmClickListener(AlertConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmDialogFragment$1", "onClick");
        // The listener is read at click time, so one set after the views were bound is still
        // called.
        if (dialog.getConfirmListener() != null) {
            dialog.dismiss();
            dialog.getConfirmListener().onClick(v);
        } else {
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmDialogFragment$1", "onClick");
    }

}
