/*
 * When the survey dialog is confirmed, passes the QuizType3Fragment's getAnswer result to
 * onAnswerSelected on its host, which must be a QuizActivity.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.SurveyAlertDialogFragment;

public class RewardQuizSubmitListener implements SurveyAlertDialogFragment.OnConfirmListener {
    public final QuizType3Fragment fragment;

    public RewardQuizSubmitListener(QuizType3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((QuizActivity) fragment.getActivity()).onAnswerSelected(fragment.getAnswer());
    }
}
