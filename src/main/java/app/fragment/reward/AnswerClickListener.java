/*
 * Confirm handler for the survey dialog that QuizType5Fragment shows. On click it hands the
 * fragment's current answer DTO to the hosting activity, so the host must be a QuizActivity.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.SurveyAlertDialogFragment;

public class AnswerClickListener implements SurveyAlertDialogFragment.OnConfirmListener {

    private final QuizType5Fragment fragment;

    public AnswerClickListener(QuizType5Fragment quizType5Fragment) {
        this.fragment = quizType5Fragment;
    }

    @Override
    public void onClick(View v) {
        ((QuizActivity)fragment.getActivity()).onAnswerSelected(fragment.getAnswer());
    }
}
