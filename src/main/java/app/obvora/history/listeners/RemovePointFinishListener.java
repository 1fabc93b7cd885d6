/*
 * Click handler that closes the point removal screen by calling finish(), with the call placed
 * between IMQAMpmAgent startEvent and endEvent calls that use the same key and method name.
 */
package app.obvora.history.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.point.RemovePointActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class RemovePointFinishListener implements View.OnClickListener {

    public final RemovePointActivity activity;

    public RemovePointFinishListener(RemovePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The key string must match the one passed to endEvent below for the two events to
        // correspond.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/RemovePointActivity$onCreate$1",
                        "onClick");
        activity.finish();
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/RemovePointActivity$onCreate$1",
                        "onClick");
    }
}
