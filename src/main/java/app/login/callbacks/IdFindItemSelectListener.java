/*
 * Applies the carrier picked in the ID-find dialog, then re-runs the form check to enable or
 * disable the find button.
 */
package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

import app.dialog.ListSelectDialog;

public class IdFindItemSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final IDFindActivity activity;

    public IdFindItemSelectListener(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelect(String item, int position) {
        activity.telecomSelectText.setText(item);

        // position indexes telecomSelectNames, so that list must be in the same order as the items
        // shown in the dialog.
        activity.telecom = activity.telecomSelectNames.get(position);
        if (activity.validateInputs()) {
            activity.findButton.setSelected(true);
            activity.findButton.setClickable(true);
        }
        else {
            activity.findButton.setSelected(false);
            activity.findButton.setClickable(false);
        }
    }
}
