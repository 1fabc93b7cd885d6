/*
 * Closes the Activity it was built with when a dialog's cancel action fires, with no exit
 * animation.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * activity 종료
 */
public final class ActivityFinishClick implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final Context context;

    /**
     * The context must be an Activity, because onClick casts it and would throw ClassCastException
     * otherwise.
     */
    public ActivityFinishClick(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ((Activity)this.context).finish();
        ((Activity)this.context).overridePendingTransition(0, 0);
    }

}
