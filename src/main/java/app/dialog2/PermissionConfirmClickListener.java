/*
 * Handles the confirm tap of PermissionDialogFragment. When a confirm listener is set it is called
 * first, then the fragment is marked confirmed and dismissed.
 */
package app.dialog2;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class PermissionConfirmClickListener implements View.OnClickListener {

    public final PermissionDialogFragment fragment;
    public PermissionConfirmClickListener(PermissionDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogPermissionFragment$1", "onClick");
        // With no confirm listener the tap does nothing beyond the two IMQAMpmAgent events, and
        // the dialog stays open.
        if (PermissionDialogFragment.getConfirmListener(fragment) != null) {
            PermissionDialogFragment.getConfirmListener(fragment).onClick(v);
            // confirmed is set before dismiss(), so the dismiss that follows can tell this close apart
            // from a cancel.
            PermissionDialogFragment.setConfirmed(fragment,true);
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogPermissionFragment$1", "onClick");
    }
}
