/*
 * Copies one checkbox's state into a static string flag on SelectProvisionAgreeActivity whenever
 * the box is toggled.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SelectProvisionAgreeActivity;

/**
 * Stores the second checkbox as "Y" or "N" in a static field shared by every instance of the
 * activity.
 */
public class ProvisionTerms050CheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SelectProvisionAgreeActivity activity;

    public ProvisionTerms050CheckListener(SelectProvisionAgreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The flag tracks only the latest toggle. Unchecking writes "N" and does not clear the
        // flag, so after any change here it holds "Y" or "N".
        if (isChecked) {
            SelectProvisionAgreeActivity.agreeYn050 = "Y";
        } else {
            SelectProvisionAgreeActivity.agreeYn050 = "N";
        }
    }
}
