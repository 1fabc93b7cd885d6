/*
 * Copies one checkbox's state into a static string flag on SelectProvisionAgreeActivity whenever
 * the box is toggled.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SelectProvisionAgreeActivity;

/**
 * Stores the third checkbox as "Y" or "N" in the static dmAgreeFlag, which is shared by every
 * instance.
 */
public class ProvisionDmCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SelectProvisionAgreeActivity activity;

    public ProvisionDmCheckListener(SelectProvisionAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag tracks only the latest toggle. Unchecking writes "N" and does not clear the
        // flag, so after any change here it holds "Y" or "N".
        if (isChecked) {
            SelectProvisionAgreeActivity.dmAgreeFlag = "Y";
        } else {
            SelectProvisionAgreeActivity.dmAgreeFlag = "N";
        }
    }
}
