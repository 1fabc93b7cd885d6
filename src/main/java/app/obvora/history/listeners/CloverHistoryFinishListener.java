/*
 * Click handler that closes the Clover history screen by calling finish() on the activity, with
 * the call placed between IMQAMpmAgent startEvent and endEvent calls that use the same key and
 * method name.
 */
package app.obvora.history.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.point.CloverHistoryActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class CloverHistoryFinishListener implements View.OnClickListener {

    public final CloverHistoryActivity activity;

    public CloverHistoryFinishListener(CloverHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The key and method name given here are the same strings passed to endEvent below, so
        // keep them identical when changing either one.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity$onCreate$1",
                        "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/CloverHistoryActivity$onCreate$1",
                        "onClick");
    }
}
