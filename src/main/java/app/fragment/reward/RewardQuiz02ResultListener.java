/*
 * When the result dialog's confirm is pressed, takes the answer held by the given
 * RewardQuiz02Fragment and hands it to the hosting QuizActivity's onAnswerSelected.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.DialogHelper;

public class RewardQuiz02ResultListener implements DialogHelper.OnConfirmClickListener {
    public final RewardQuiz02Fragment fragment;

    public RewardQuiz02ResultListener(RewardQuiz02Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((QuizActivity) fragment.getActivity()).onAnswerSelected(RewardQuiz02Fragment.getAnswer(fragment));
    }
}
