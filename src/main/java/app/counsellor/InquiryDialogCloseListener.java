/*
 * Confirm handler for the counselor list error alert, finishing the PrdctInqryActivity reached
 * through its CounselorListCallback.
 */
package app.counsellor;

import android.view.View;

import app.dialog2.AlertDialogFragment;

public class InquiryDialogCloseListener implements AlertDialogFragment.AlertConfirmListener {
    public final CounselorListCallback callback;
    public InquiryDialogCloseListener(CounselorListCallback callback){this.callback=callback;}
    @Override
    public void onClick(View v) {
        callback.activity.finish();
    }
}
