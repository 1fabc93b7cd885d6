/*
 * When the dialog's confirm is pressed, passes whatever the QuizType3Fragment's getAnswer returns
 * to onAnswerSelected on its host, which must be a QuizActivity.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.DialogHelper;

public class RewardQuizResultListener implements DialogHelper.OnConfirmClickListener {
    public final QuizType3Fragment fragment;

    public RewardQuizResultListener(QuizType3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((QuizActivity) fragment.getActivity()).onAnswerSelected(fragment.getAnswer());
    }
}
