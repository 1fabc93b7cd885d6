/*
 * Confirm handler for the quiz close dialog: pressing confirm just finishes the QuizActivity it
 * was built with, with no event posted and nothing else done.
 */
package app.reward.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;

import app.dialog.AlertConfirmRedDialogFragment;

/**
 * User closes quiz screen
 */
public class QuizCloseListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final QuizActivity activity;

    public QuizCloseListener(QuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
