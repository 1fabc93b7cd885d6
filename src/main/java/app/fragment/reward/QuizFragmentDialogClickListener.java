/*
 * Confirm handler for a SurveyAlertDialogFragment: a tap passes the answer
 * RewardQuiz01Fragment.getAnswer gives for the held fragment to that fragment's activity, which
 * must be a QuizActivity or the cast fails.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.SurveyAlertDialogFragment;

public class QuizFragmentDialogClickListener implements SurveyAlertDialogFragment.OnConfirmListener {
    public final RewardQuiz01Fragment fragment;

    public QuizFragmentDialogClickListener(RewardQuiz01Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        QuizActivity activity = (QuizActivity) fragment.getActivity();
        activity.onAnswerSelected(RewardQuiz01Fragment.getAnswer(fragment));
    }
}
