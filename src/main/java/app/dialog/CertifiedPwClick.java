/*
 * Handles taps on btn_dialog_pw the same way as the hp button, except that a set listener receives
 * choice 1. Dismissal happens first on both branches, and IMQAMpmAgent events bracket the work.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CertifiedPwClick implements View.OnClickListener {
    public final CertifiedAlertDialogFragment fragment;

    public CertifiedPwClick(CertifiedAlertDialogFragment certifiedAlertDialogFragment) {
        this.fragment = certifiedAlertDialogFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$2", "onClick");
        if (this.fragment.listener != null) {
            this.fragment.dismiss();
            // Runs after dismiss(), so the listener can open another dialog straight away.
            this.fragment.listener.onSelect(view, 1);
        } else {
            this.fragment.dismiss();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$2", "onClick");
    }
}
