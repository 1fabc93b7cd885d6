/*
 * When the survey dialog is confirmed, reads the RewardQuiz02Fragment's answer through getAnswer
 * and passes it to onAnswerSelected on its QuizActivity host.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.SurveyAlertDialogFragment;

public class RewardQuiz02SubmitListener implements SurveyAlertDialogFragment.OnConfirmListener {
    public final RewardQuiz02Fragment fragment;

    public RewardQuiz02SubmitListener(RewardQuiz02Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((QuizActivity) fragment.getActivity()).onAnswerSelected(RewardQuiz02Fragment.getAnswer(fragment));
    }
}
