/*
 * Click handler that closes the settings screen's key input dialog. The dismissal sits between a
 * startEvent and endEvent call on the IMQAMpmAgent singleton.
 */
package app.weight.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class DismissDialogClickListener implements View.OnClickListener {

    public final WeightSettingActivity activity;

    public DismissDialogClickListener(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity$4","onClick");
        // The dialog is fetched from the activity at click time, so the instance it holds then is
        // the one dismissed.
        WeightSettingActivity.getKeyInputDialog(activity).dismiss();
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightSettingActivity$4","onClick");
    }
}
