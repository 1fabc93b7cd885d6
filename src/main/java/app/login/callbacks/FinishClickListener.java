/*
 * Confirm action of an alert dialog that opens the my-page screen with the code "FSHP001" and then
 * closes the owner's activity.
 */
package app.login.callbacks;

import android.view.View;

import app.dialog2.AlertDialogFragment;
import app.util.AppUtils;

public class FinishClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final CertifiedCallback owner;

    public FinishClickListener(final CertifiedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // The page is opened before finish(), so the new screen is started from a still-live
        // activity.
        AppUtils.openMyPage(owner.activity,"FSHP001");
        owner.activity.finish();
    }
}
