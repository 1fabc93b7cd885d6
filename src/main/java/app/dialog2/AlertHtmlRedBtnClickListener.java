/*
 * Handles the confirm tap of AlertDialogHtmlRedBtnFragment. The dialog is closed first, then the
 * click is forwarded to the fragment's HtmlConfirmListener when one is set, all between
 * IMQAMpmAgent start and end events.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class AlertHtmlRedBtnClickListener implements View.OnClickListener {

    public final AlertDialogHtmlRedBtnFragment dialog;

    public AlertHtmlRedBtnClickListener(AlertDialogHtmlRedBtnFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogHtmlRedBtnFragment$1",
                "onClick");
        if (AlertDialogHtmlRedBtnFragment.getListener(dialog) != null) {

            // The listener is looked up at tap time, so it may be attached after show().
            dialog.dismiss();
            AlertDialogHtmlRedBtnFragment.getListener(dialog).onClick(v);

        } else {

            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/AlertDialogHtmlRedBtnFragment$1",
                "onClick");
    }
}
