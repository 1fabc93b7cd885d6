package app.login.callbacks;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

import app.dialog.ListSelectDialog;

/**
 * Stores the chosen carrier and rechecks whether the find button can be enabled.
 */
public class IdFindItemSelectListener implements ListSelectDialog.OnItemSelectListener {

    public final IDFindActivity activity;

    public IdFindItemSelectListener(IDFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String item, int position) {
        // The label shows the displayed item, while the stored value comes from the names list at
        // the same position. The two lists must stay index-aligned.
        IDFindActivity.getTelecomSelectText(activity).setText(item);

        IDFindActivity.setTelecomValue(activity, (String) IDFindActivity.getTelecomSelectNames(activity).get(position));
        if (IDFindActivity.isInputValid(activity)) {
            IDFindActivity.getFindButton(activity).setSelected(true);
            IDFindActivity.getFindButton(activity).setClickable(true);
        }
        else {
            IDFindActivity.getFindButton(activity).setSelected(false);
            IDFindActivity.getFindButton(activity).setClickable(false);
        }
    }
}
