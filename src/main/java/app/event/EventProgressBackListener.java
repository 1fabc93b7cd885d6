/*
 * Confirm action of an alert on the event progress screen. It opens the event list activity and
 * finishes the current one, so the list screen takes the place of this one.
 */
package app.event;

import android.content.Intent;
import android.view.View;

import app.dialog2.AlertDialogFragment;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

public class EventProgressBackListener implements AlertDialogFragment.AlertConfirmListener {

    public final EventProgressActivity activity;

    public EventProgressBackListener(EventProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, EventActivity.class));
        activity.finish();
    }

}
