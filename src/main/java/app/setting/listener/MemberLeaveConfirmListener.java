/*
 * Restarts the app at StartSelectActivity in a fresh task after the red-button dialog is
 * confirmed. The intent is stored on the activity through setSavedIntent and then read back twice,
 * so both reads must return the same object for the flags to reach startActivity.
 */
package app.setting.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

import app.dialog2.AlertDialogRedBtnFragment;

public class MemberLeaveConfirmListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {
    private final MemberLeaveActivity activity;

    public MemberLeaveConfirmListener(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MemberLeaveActivity.setSavedIntent(activity, new Intent(activity, StartSelectActivity.class));
        // finishAffinity runs before the launch; FLAG_ACTIVITY_NEW_TASK together with
        // FLAG_ACTIVITY_CLEAR_TASK then starts StartSelectActivity in a cleared task.
        activity.finishAffinity();
        MemberLeaveActivity.getSavedIntent(activity).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(MemberLeaveActivity.getSavedIntent(activity));
        activity.finish();
    }
}
