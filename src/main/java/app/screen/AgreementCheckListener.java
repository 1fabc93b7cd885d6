/*
 * Keeps the start button on StartApplicationActivity enabled exactly while the agreement box is
 * checked, so unchecking the box disables the button again.
 */
package app.screen;

import android.widget.CompoundButton;

import com.galvetia.parecis.amore.obvora.activity.StartApplicationActivity;

public class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final StartApplicationActivity activity;
    public AgreementCheckListener(StartApplicationActivity activity){this.activity = activity;}
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StartApplicationActivity.getStartButton(activity).setEnabled(isChecked);
    }
}
