/*
 * Handles a carrier pick from the list dialog on the password-find screen. The chosen label is
 * shown, and the stored carrier is taken from the activity's name list at the same index. The
 * certification request button is enabled only if the whole form now validates.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

import app.dialog.ListSelectDialog;

public class PasswordFindSelectListener implements ListSelectDialog.OnItemSelectListener {
    public final PasswordFindActivity activity;

    public PasswordFindSelectListener(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(String name, int idx) {
        PasswordFindActivity.getTelecomSelectText(activity).setText(name);
        // idx must be a valid index into that list; the stored value is the list entry, not the
        // displayed name.
        PasswordFindActivity.setTelecom(activity, PasswordFindActivity.getTelecomSelectNames(activity).get(idx));
        if (PasswordFindActivity.isFormValid(activity)) {
            PasswordFindActivity.getCertRequestButton(activity).setSelected(true);
            PasswordFindActivity.getCertRequestButton(activity).setClickable(true);
        } else {
            PasswordFindActivity.getCertRequestButton(activity).setSelected(false);
            PasswordFindActivity.getCertRequestButton(activity).setClickable(false);
        }
    }
}
