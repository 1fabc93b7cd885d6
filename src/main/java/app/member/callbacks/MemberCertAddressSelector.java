/*
 * Receives the choice made in a list dialog on the certification screen. It shows the chosen
 * label, stores the matching entry from the activity's telecomLabels, then re-checks form
 * completeness to set the request button's colour and clickable state.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

import app.dialog.ListSelectDialog;

public class MemberCertAddressSelector implements ListSelectDialog.OnItemSelectListener {
    public final MyMemberCertActivity activity;


    public MemberCertAddressSelector(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemSelect(String label, int position) {
        activity.telecomText.setText(label);
        System.out.println("jdoe position  : " + position);
        // position must be a valid index into telecomLabels, so the dialog's list has to follow
        // the same order. For example, position 2 stores telecomLabels.get(2).
        activity.telecom = activity.telecomLabels.get(position);
        // Picking any entry hides the phone error, even when the form as a whole is still
        // incomplete.
        activity.phoneError.setVisibility(View.GONE);
        if(activity.isFormComplete()){
            activity.certRequestButton.setBackgroundResource(R.color.color_ff555f);
            activity.certRequestButton.setClickable(true);
        } else {
            activity.certRequestButton.setBackgroundResource(R.color.color_cccccc);
            activity.certRequestButton.setClickable(false);
        }
    }
}
