/*
 * Handles the confirm button of SurveyAlertDialogFragment, bracketed by IMQAMpmAgent start and end
 * events. It always dismisses the dialog, then calls the fragment's confirm listener if one was
 * set.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class SurveyAlertClickListener implements View.OnClickListener {
    public final SurveyAlertDialogFragment fragment;

    public SurveyAlertClickListener(SurveyAlertDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/SurveyAlertDialogFragment$1", "onClick");
        // The listener is read at click time, so one set after binding is still called, after the
        // dismiss request.
        if (fragment.getOnConfirmListener() != null) {
            fragment.dismiss();
            fragment.getOnConfirmListener().onClick(view);
        } else {
            fragment.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/SurveyAlertDialogFragment$1", "onClick");
    }
}
