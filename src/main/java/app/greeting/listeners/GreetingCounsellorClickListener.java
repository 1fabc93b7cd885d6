/*
 * Confirm handler that opens the counsellor selection screen, passing the router's code under
 * "TYPE". The calling screen is finished after the start only when isNavigate is set, which
 * requires the context to be an Activity.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingSelCounsellorList;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * Confirm button of the router's "counsellor absent" dialog: opens the counsellor pick screen with
 * the router's result code, and closes the calling screen when it navigates away.
 */
public final class GreetingCounsellorClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    /**
     * Used to start the pick screen and, when isNavigate is set, cast to Activity and finished.
     */
    public final Context context;
    /**
     * Passed on unchanged as the "TYPE" extra.
     */
    public final String code;
    public final boolean isNavigate;

    /**
     * The router's intent is still null on the dialog branch, so the pick screen's intent is built
     * here.
     */
    public GreetingCounsellorClickListener(Intent intent, Context context, String code, boolean isNavigate) {
        // Only the context, code and flag are kept.
        this.context = context;
        this.code = code;
        this.isNavigate = isNavigate;
    }

    @Override
    public void onClick(View view) {
        // A new intent is built on every click.
        Intent intent = new Intent(context, GreatingSelCounsellorList.class);
        intent.putExtra("TYPE", code);
        context.startActivity(intent);
        // Finishing comes after startActivity; this cast throws if the context is not an Activity.
        if (isNavigate) {
            ((Activity) context).finish();
        }
    }
}
