/*
 * Confirm handler that opens the counsellor register screen with "VIEW_TYPE" set to "Y". When
 * isNavigate is set, the calling screen is finished after the start, which needs the context to be
 * an Activity.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorRegister;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * Confirm button of the router's "no counsellor available" dialog: opens the counsellor register
 * screen, and closes the calling screen when it navigates away.
 */
public final class GreetingRegisterClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    /**
     * Starts the register screen; cast to Activity when the calling screen must close.
     */
    public final Context context;
    public final boolean isNavigate;

    /**
     * The router's intent is still null on the dialog branch, so the register screen's intent is
     * built here.
     */
    public GreetingRegisterClickListener(Intent intent, Context context, boolean isNavigate) {
        // Only the context and the flag are kept.
        this.context = context;
        this.isNavigate = isNavigate;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(context, GreatingCounsellorRegister.class);
        // The register screen is always opened with "Y" for this extra.
        intent.putExtra("VIEW_TYPE", "Y");
        context.startActivity(intent);
        // The screen closes after the start; the cast throws if the context is not an Activity.
        if (isNavigate) {
            ((Activity) context).finish();
        }
    }
}
