/*
 * Handles the cancel button of AlertConfirmRedDialogFragment, bracketed by IMQAMpmAgent start and
 * end events. When a cancel listener is set, the listener always runs, but the dialog closes only
 * if isDismissOnCancel is true. When no listener is set, the dialog is always dismissed.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertCancelRedClickListener implements View.OnClickListener {

    public final AlertConfirmRedDialogFragment fragment;

    public AlertCancelRedClickListener(AlertConfirmRedDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmRedDialogFragment$2", "onClick");
        if (fragment.getCancelListener() != null) {
            // The dismissal, when it happens, comes before the callback.
            if (fragment.isDismissOnCancel()) {
                fragment.dismiss();
            }
            fragment.getCancelListener().onClick(v);
        } else {
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmRedDialogFragment$2", "onClick");
    }

}
