/*
 * Handles the confirm button of AlertConfirmRedDialogFragment, bracketed by IMQAMpmAgent start and
 * end events. When a confirm listener is set, the listener always runs, but the dialog closes only
 * if isDismissOnConfirm is true. When no listener is set, the dialog is always dismissed.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertConfirmRedClickListener implements View.OnClickListener {

    public final AlertConfirmRedDialogFragment fragment;

    public AlertConfirmRedClickListener(AlertConfirmRedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmRedDialogFragment$1", "onClick");
        if (fragment.getConfirmListener() != null) {
            // With setDismissOnConfirm(false) and a listener set, a tap leaves the dialog open and
            // only runs the listener, so each further tap calls it again.
            if (fragment.isDismissOnConfirm()) {
                fragment.dismiss();
            }
            fragment.getConfirmListener().onClick(v);
        } else {
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmRedDialogFragment$1", "onClick");
    }

}
