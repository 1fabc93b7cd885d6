/*
 * Dismisses the certified dialog when its cancel button is tapped, without calling the listener,
 * between start and end events on the IMQAMpmAgent instance.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CertifiedCancelClick implements View.OnClickListener {
    public final CertifiedAlertDialogFragment fragment;

    public CertifiedCancelClick(CertifiedAlertDialogFragment certifiedAlertDialogFragment) {
        this.fragment = certifiedAlertDialogFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$3", "onClick");
        // Goes through the fragment's dismiss override, which allows state loss.
        this.fragment.dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/CertifiedAlertDialogFragment$3", "onClick");
    }
}
