/*
 * Handles the cancel button of AlertSelectDialogFragment, bracketed by IMQAMpmAgent events. It
 * always dismisses the dialog, then calls the fragment's cancel listener if one is set.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SelectCancelClickListener implements View.OnClickListener  {

    public final AlertSelectDialogFragment fragment;

    public SelectCancelClickListener(AlertSelectDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$3",
                "onClick");
        // The listener is read at click time, so one set after binding is still called, after the
        // dismiss request.
        if (fragment.getCancelListener() != null) {
            fragment.dismiss();
            fragment.getCancelListener().onClick(v);
        } else {
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/AlertConfirmSelectDialogFragment$3", "onClick");
    }

}
