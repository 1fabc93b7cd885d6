/*
 * Handles taps on btn_dialog_hp. The dialog is dismissed, and when a listener is set it then
 * receives choice 0 with the tapped view. Start and end events on IMQAMpmAgent bracket the work.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CertifiedHpClick implements View.OnClickListener {
    public final CertifiedAlertDialogFragment fragment;

    public CertifiedHpClick(CertifiedAlertDialogFragment certifiedAlertDialogFragment) {
        this.fragment = certifiedAlertDialogFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$1", "onClick");
        // The listener is read at tap time; with none set, the tap only dismisses the dialog.
        if (this.fragment.listener != null) {
            this.fragment.dismiss();
            // Called after dismiss(), so the listener runs with the dialog already dismissed and can
            // open another dialog.
            this.fragment.listener.onSelect(view, 0);
        } else {
            this.fragment.dismiss();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$1", "onClick");
    }
}
