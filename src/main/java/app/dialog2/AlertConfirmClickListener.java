/*
 * Handles the confirm tap of AlertDialogFragment. The dialog is closed first, then the click goes
 * on to the fragment's listener if one is set. IMQAMpmAgent events bracket both paths.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertConfirmClickListener implements View.OnClickListener {

    public final AlertDialogFragment dialog;

    public AlertConfirmClickListener(AlertDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogFragment$1", "onClick");
        if (AlertDialogFragment.getListener(dialog) != null) {

            // The listener is fetched at tap time, so it may be set after show().
            dialog.dismiss();
            AlertDialogFragment.getListener(dialog).onClick(v);

        } else {

            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogFragment$1", "onClick");
    }
}
