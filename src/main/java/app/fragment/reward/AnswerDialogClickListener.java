/*
 * Confirm handler for QuizType5Fragment's graded result dialog. A click passes the fragment's
 * answer DTO to QuizActivity.onAnswerSelected, casting the fragment's host to that activity.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.DialogHelper;

public class AnswerDialogClickListener implements DialogHelper.OnConfirmClickListener {

    private final QuizType5Fragment fragment;

    public AnswerDialogClickListener(QuizType5Fragment quizType5Fragment) {
        this.fragment = quizType5Fragment;
    }

    @Override
    public void onClick(View v) {
        ((QuizActivity)fragment.getActivity()).onAnswerSelected(fragment.getAnswer());
    }
}
