package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.ClvrPrizeAlertDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class QuizActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /** The quiz's question shows; answering it submits the quiz, the clovers are paid and the win dialog says so. */
    @Test
    public void answeringTheQuestionSubmitsAndPaysTheClovers() throws Exception {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent().putExtra(QuizActivity.EXTRA_QUIZ_SN, "21")).setup().get();
        assertTrue(RewardServer.await(() -> quiz.findViewById(R.id.quiz_title) != null));
        assertEquals("자외선 차단제는 흐린 날에도 발라야 한다", ((TextView) quiz.findViewById(R.id.quiz_title)).getText().toString());

        quiz.findViewById(R.id.btn_layout1).performClick();
        assertTrue(RewardServer.await(() -> quiz.getSupportFragmentManager().findFragmentByTag(
                app.dialog2.AlertDialogFragment.class.getName()) instanceof ClvrPrizeAlertDialogFragment));
        DialogFragment win = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag(app.dialog2.AlertDialogFragment.class.getName());
        assertEquals(quiz.getString(R.string.quiz_finish_text2, "10"),
                ((TextView) win.getDialog().findViewById(R.id.text_dialog_alert_message)).getText().toString());
        assertTrue(api.request("POST /secured/mission/quiz/submit") != null);
        assertEquals(13, api.member().get("convertibleClovers").getAsInt());
        assertEquals(WeightCoinActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
