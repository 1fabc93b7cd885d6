/*
 * Click handler, set on the expiration-count text by PointHistoryResponseCallback, that opens
 * RemovePointActivity from the callback's activity. The call is placed between IMQAMpmAgent start
 * and end events that use the same key.
 */
package app.obvora.history.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.point.RemovePointActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class PointHistoryRemoveClickListener implements View.OnClickListener {

    public final PointHistoryResponseCallback parent;

    public PointHistoryRemoveClickListener(PointHistoryResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/my/point/PointHistoryActivity$requestcloverhistory$1$onSuccess$1",
                        "onClick");
        // This local variable shadows the field: this.parent is the callback, and its activity
        // serves both as the Intent's context and as the activity that starts the new screen.
        Activity parent = this.parent.activity;
        parent.startActivity(new Intent(
                parent, RemovePointActivity.class));
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/my/point/PointHistoryActivity$requestcloverhistory$1$onSuccess$1",
                        "onClick");
    }
}
