package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

import app.dialog.ListSelectDialog;

/**
 * Stores the chosen telecom and rechecks the form when an item is picked in the list dialog.
 */
public class CertItemSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final MemberCertActivity activity;

    public CertItemSelectListener(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String data, int position) {
        activity.getTelecomPickerSelect().setText(data);
        // The position indexes getTelecomSelectNames, so that list must match the order of items
        // shown in the dialog.
        activity.setTelecom(activity.getTelecomSelectNames().get(position));

        // The request button is selected and clickable only while the whole form is valid.
        if(activity.callIsFormValid()==true){
            activity.getBtnCertReq().setSelected(true);
            activity.getBtnCertReq().setClickable(true);
        } else {
            activity.getBtnCertReq().setSelected(false);
            activity.getBtnCertReq().setClickable(false);
        }
    }
}
