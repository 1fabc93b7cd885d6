/*
 * Confirm handler for a DialogHelper dialog: a tap passes RewardQuiz01Fragment.getAnswer for the
 * held fragment to onAnswerSelected of its activity, which must be a QuizActivity or the cast
 * fails.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.DialogHelper;

public class QuizLoadingDialogClickListener implements DialogHelper.OnConfirmClickListener {
    public final RewardQuiz01Fragment fragment;

    public QuizLoadingDialogClickListener(RewardQuiz01Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        QuizActivity activity = (QuizActivity) fragment.getActivity();
        activity.onAnswerSelected(RewardQuiz01Fragment.getAnswer(fragment));
    }
}
