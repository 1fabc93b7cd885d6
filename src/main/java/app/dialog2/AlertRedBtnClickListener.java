/*
 * Handles the confirm tap of AlertDialogRedBtnFragment. It dismisses the dialog and then, if a
 * RedBtnConfirmListener is set, forwards the clicked view to it, with IMQAMpmAgent events around
 * the work.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertRedBtnClickListener implements View.OnClickListener {

    public final AlertDialogRedBtnFragment dialog;

    public AlertRedBtnClickListener(AlertDialogRedBtnFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogRedBtnFragment$1", "onClick");
        if (AlertDialogRedBtnFragment.getListener(dialog) != null) {

            dialog.dismiss();
            AlertDialogRedBtnFragment.getListener(dialog).onClick(v);

        } else {

            // With no listener the tap only closes the dialog.
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogRedBtnFragment$1", "onClick");
    }
}
