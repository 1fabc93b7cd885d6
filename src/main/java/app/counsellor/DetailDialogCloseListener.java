/*
 * Confirm handler for the content detail error alert: tapping it finishes the activity held by the
 * ContentDetailCallback that created it.
 */
package app.counsellor;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class DetailDialogCloseListener implements AlertDialogFragment.AlertConfirmListener {
    public final ContentDetailCallback callback;
    public DetailDialogCloseListener(ContentDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
