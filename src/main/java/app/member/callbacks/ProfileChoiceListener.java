/*
 * Handles the choice made in a CertifiedAlertDialogFragment opened from MyProfileActivity:
 * position 0 starts CertifiedActivity, and any other position starts PasswordInputActivity. Both
 * paths store the intent in activity.changeIntent, pass the id of the view that opened the dialog
 * under "MOVE_ACTIVITY", and use request code 9005. The activity's result handling therefore sees
 * the same request code whichever path ran.
 */
package app.member.callbacks;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.CertifiedActivity;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordInputActivity;

import app.dialog.CertifiedAlertDialogFragment;

public class ProfileChoiceListener implements CertifiedAlertDialogFragment.CertifiedSelectListener {
    private final MyProfileActivity activity;
    /**
     * The view whose id is forwarded as the MOVE_ACTIVITY extra.
     */
    private final View view;

    public ProfileChoiceListener(MyProfileActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSelect(View v, int selectPosition) {
        // Any position other than 0, including a negative one, takes the PasswordInputActivity
        // branch.
        if (selectPosition == 0) {
            activity.changeIntent = new Intent(activity, CertifiedActivity.class);
            activity.changeIntent.putExtra("MOVE_ACTIVITY", view.getId());
            activity.startActivityForResult(activity.changeIntent, 9005);
        } else {
            activity.changeIntent = new Intent(activity, PasswordInputActivity.class);
            activity.changeIntent.putExtra("MOVE_ACTIVITY", view.getId());
            activity.startActivityForResult(activity.changeIntent, 9005);
        }
    }
}
