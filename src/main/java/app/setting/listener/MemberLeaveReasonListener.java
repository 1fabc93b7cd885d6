/*
 * Maps the selected withdrawal-reason radio button to a reason code and a reason text stored on
 * MemberLeaveActivity, then revalidates the form. The code and the text are set together on every
 * change, so they always describe the same choice.
 */
package app.setting.listener;

import android.widget.RadioGroup;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.setting.MemberLeaveActivity;

public class MemberLeaveReasonListener implements RadioGroup.OnCheckedChangeListener {
    private final MemberLeaveActivity activity;

    public MemberLeaveReasonListener(MemberLeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // click_sub1 is the only option with code "02". click_sub2 to click_sub4 all share
            // "03" and differ only in their text, so the text is what tells them apart.
            case R.id.click_sub1:
                MemberLeaveActivity.setReasonCode(activity, "02");
                // The text is the option's string resource, trimmed, so leading and trailing
                // spaces in the resource are dropped.
                MemberLeaveActivity.setReasonEtc(activity, activity.getResources().getText(R.string.setting_leave_click_sub1).toString().trim());
                break;
            case R.id.click_sub2:
                MemberLeaveActivity.setReasonCode(activity, "03");
                MemberLeaveActivity.setReasonEtc(activity, activity.getResources().getText(R.string.setting_leave_click_sub2).toString().trim());
                break;
            case R.id.click_sub3:
                MemberLeaveActivity.setReasonCode(activity, "03");
                MemberLeaveActivity.setReasonEtc(activity, activity.getResources().getText(R.string.setting_leave_click_sub3).toString().trim());
                break;
            case R.id.click_sub4:
                MemberLeaveActivity.setReasonCode(activity, "03");
                MemberLeaveActivity.setReasonEtc(activity, activity.getResources().getText(R.string.setting_leave_click_sub4).toString().trim());
                break;
            // click_sub5 takes its text from the comments field at the moment it is selected.
            // Typing in that field afterwards is not picked up by this listener.
            case R.id.click_sub5:
                MemberLeaveActivity.setReasonCode(activity, "99");
                MemberLeaveActivity.setReasonEtc(activity, MemberLeaveActivity.getCommentsText(activity).getText().toString().trim());
                break;
            // Any other id, including the -1 that RadioGroup passes when the selection is cleared,
            // resets both values to empty strings.
            default:
                MemberLeaveActivity.setReasonCode(activity, "");
                MemberLeaveActivity.setReasonEtc(activity, "");
                break;
        }
        // Validation runs after both values are set, so it sees the new code and text.
        MemberLeaveActivity.runValidateForm(activity);
    }
}
