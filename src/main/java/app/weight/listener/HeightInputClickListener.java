/*
 * Click handler for the settings screen's height dialog that checks the typed height. Only a
 * three-digit value from 100 to 240 closes the dialog, shows the value on the screen and starts
 * the user info update. A value out of that range gets a toast and leaves the dialog open.
 */
package app.weight.listener;

import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import app.util.AppUtils;
import io.ralvotro.mpm.IMQAMpmAgent;

public class HeightInputClickListener implements View.OnClickListener {

    public final WeightSettingActivity settingActivity;
    public final EditText heightInput;

    public HeightInputClickListener(WeightSettingActivity activity, EditText editText) {
        this.settingActivity = activity;
        this.heightInput = editText;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity$3","onClick");
        // Fewer than two characters does nothing, not even a toast.
        if (heightInput.getText().length() >= 2) {
            if (Integer.valueOf(heightInput.getText().toString()) < 100 || Integer.valueOf(heightInput.getText().toString()) > 240) {
                AppUtils.showStyledToast(settingActivity, "키를 정확히 입력해주세요 (100~240cm 사이 값)");
            } else {
                // Example: "0150" parses to 150, which is in range, but it has four characters, so
                // there is no toast and the dialog stays open; "150" passes.
                if (heightInput.getText().length() == 3) {
                    if (Integer.valueOf(heightInput.getText().toString()) >= 100 && Integer.valueOf(heightInput.getText().toString()) <= 240) {
                        WeightSettingActivity.getKeyInputDialog(settingActivity).dismiss();
                        WeightSettingActivity.getHeightText(settingActivity).setText(heightInput.getText().toString());
                        WeightSettingActivity.startUpdateUserInfo(settingActivity);
                    }
                }
            }
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity$3","onClick");
    }
}
