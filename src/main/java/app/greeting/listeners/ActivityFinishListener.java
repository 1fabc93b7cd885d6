/*
 * Finishes the Activity held as its context when the dialog's cancel action is clicked, and
 * suppresses the exit transition.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

public final class ActivityFinishListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final Context context;

    public ActivityFinishListener(Context context) {
        this.context = context;
    }

    /**
     * Passing 0, 0 right after finish() turns off the closing animation.
     */
    @Override
    public final void onClick(View view) {
        ((Activity)this.context).finish();
        ((Activity)this.context).overridePendingTransition(0, 0);
    }

}
