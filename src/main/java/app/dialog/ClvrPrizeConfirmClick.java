/*
 * Handles taps on the prize dialog's confirm button. It dismisses the dialog and, if a listener is
 * set, then passes it the tapped view. IMQAMpmAgent start and end events bracket the work.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ClvrPrizeConfirmClick implements View.OnClickListener {
    public final ClvrPrizeAlertDialogFragment fragment;

    public ClvrPrizeConfirmClick(ClvrPrizeAlertDialogFragment clvrPrizeAlertDialogFragment) {
        this.fragment = clvrPrizeAlertDialogFragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/dialog/ClvrPrizeAlertDialogFragment$1", "onClick");
        // The listener field is read on each tap, so a listener set after showing still takes
        // effect.
        if (this.fragment.listener != null) {
            this.fragment.dismiss();
            // Runs after dismiss(), so the listener sees the dialog already dismissed.
            this.fragment.listener.onClick(view);
        } else {
            this.fragment.dismiss();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/dialog/ClvrPrizeAlertDialogFragment$1", "onClick");
    }
}
