/*
 * Handles the cancel button of InviteFriendDialogFragment. It closes the dialog and, when a cancel
 * listener is set, passes it the clicked view tagged with the text typed so far.
 */
package app.dialog2;

import android.view.View;
import android.widget.EditText;

import io.ralvotro.mpm.IMQAMpmAgent;

public class InviteCancelClickListener implements View.OnClickListener {

    public final InviteFriendDialogFragment dialog;
    public final EditText input;

    public InviteCancelClickListener(InviteFriendDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogFriendInvitationFragment$2",
                "onClick");
        if (InviteFriendDialogFragment.getCancelListener(dialog) != null) {

            // Dismissal runs first. confirmed is set before it, so onDismiss does not call the
            // cancel listener too; it is called once, below.
            dialog.confirmed = true;
            dialog.dismiss();

            // The tag carries the input as a String, e.g. "ab12", for the listener to read from
            // the view.
            v.setTag(input.getText().toString());
            InviteFriendDialogFragment.getCancelListener(dialog).onClick(v);

        } else {

            // With no cancel listener, onDismiss has nothing to call either, so the tap only
            // closes the dialog.
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogFriendInvitationFragment$2",
                "onClick");
    }
}
