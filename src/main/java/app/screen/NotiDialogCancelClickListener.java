/*
 * Handles the cancel button of the main screen's notice dialog. It dismisses the dialog and starts
 * the home popup request through the activity's static helpers, and a performance agent times the
 * whole handler.
 */
package app.screen;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NotiDialogCancelClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public NotiDialogCancelClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // The start and end labels must match so the agent can pair them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity$7", "onClick");
        // Closing the dialog moves on to the home-popup request.
        MainActivity.getNotiDialog(activity).dismiss();
        MainActivity.requestHomePopupStatic(activity);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity$7", "onClick");
    }
}
