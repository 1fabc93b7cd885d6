/*
 * Handles a pick from the list dialog. It shows the chosen label, stores the entry at the same
 * position in telecomSelectNames, then checks the form again to enable or disable the request
 * button.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

import app.dialog.ListSelectDialog;

public class CertItemSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final MemberCertActivity activity;

    public CertItemSelectListener(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(String data, int position) {
        activity.telecomPickerSelect.setText(data);
        // position must be a valid index into telecomSelectNames.
        activity.telecom = activity.telecomSelectNames.get(position);

        if(activity.isFormValid()==true){
            activity.btnCertReq.setSelected(true);
            activity.btnCertReq.setClickable(true);
        } else {
            activity.btnCertReq.setSelected(false);
            activity.btnCertReq.setClickable(false);
        }
    }
}
