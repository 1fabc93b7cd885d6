/*
 * Confirm-button handler for QuizDialogFragment: it always dismisses the dialog and, if a confirm
 * listener is set, then calls it with the clicked view, between start and end events sent to the
 * agent.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class QuizConfirmClickListener implements android.view.View.OnClickListener {
    public final QuizDialogFragment quizDialog;

    public QuizConfirmClickListener(final QuizDialogFragment quizDialog) {
        this.quizDialog = quizDialog;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/QuizDialogFragment$1", "onClick");
        if (QuizDialogFragment.getConfirmListener(quizDialog) != null) {
            // Because dismiss comes first, the listener runs after the dialog has been asked to
            // close.
            quizDialog.dismiss();
            QuizDialogFragment.getConfirmListener(quizDialog).onClick(v);
        } else {
            quizDialog.dismiss();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/QuizDialogFragment$1", "onClick");
    }
}
