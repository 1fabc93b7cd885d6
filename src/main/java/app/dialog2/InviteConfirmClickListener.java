/*
 * Handles the confirm button of InviteFriendDialogFragment. It closes the dialog and hands the
 * confirm listener the clicked view, tagged with the typed code.
 */
package app.dialog2;

import android.view.View;
import android.widget.EditText;

import io.ralvotro.mpm.IMQAMpmAgent;

public class InviteConfirmClickListener implements View.OnClickListener {

    public final InviteFriendDialogFragment dialog;
    public final EditText input;

    public InviteConfirmClickListener(InviteFriendDialogFragment dialog, EditText input) {
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogFriendInvitationFragment$3",
                "onClick");
        if (InviteFriendDialogFragment.getConfirmListener(dialog) != null) {

            // Dismissal runs first. confirmed is set before it, so onDismiss does not call the
            // cancel listener; only the confirm listener runs.
            dialog.confirmed = true;
            dialog.dismiss();

            // The code travels as the view's tag, a String such as "ab12".
            v.setTag(input.getText().toString());
            InviteFriendDialogFragment.getConfirmListener(dialog).onClick(v);

        } else {

            // Here confirmed stays false, so onDismiss still calls a cancel listener if one is
            // set; a tap with only a cancel listener reports as a cancel.
            dialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/popup/DialogFriendInvitationFragment$3",
                "onClick");
    }
}
