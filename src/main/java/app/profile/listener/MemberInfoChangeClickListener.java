/*
 * Passed as the confirm handler of a red confirmation dialog. Confirming submits the member-info
 * changes through the activity.
 */
package app.profile.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MemberInfoChangeActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public final class MemberInfoChangeClickListener implements  AlertConfirmRedDialogFragment.OnConfirmListener {

    public final MemberInfoChangeActivity activity;

    public MemberInfoChangeClickListener(MemberInfoChangeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public  void onClick(View view) {
        // The view argument is ignored. Submission depends only on the activity's current state.
        activity.submitMemberInfo();
    }
}
