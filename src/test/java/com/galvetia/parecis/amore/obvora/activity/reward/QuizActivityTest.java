/*
 * Exercises the quiz screen against RewardServer's seeded quizzes. Each question type is shown by
 * its own fragment inside fragment_frame_layout. Answers are collected across questions and sent
 * in one submit, after which the server pays the quiz's clovers. The first test answers seeded
 * quiz 21 and checks the win dialog on the activity's fragment manager. The second test seeds quiz
 * 22 with three question types, and reads the right-or-wrong dialogs from each question fragment's
 * child manager.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.ClvrPrizeAlertDialogFragment;
import app.fragment.reward.QuizType3Fragment;
import app.fragment.reward.QuizType5Fragment;
import app.fragment.reward.RewardQuiz02Fragment;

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
        // Quiz 21 comes from the server's seed data.
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent().putExtra(QuizActivity.EXTRA_QUIZ_SN, "21")).setup().get();
        // The title view exists only once the quiz has loaded and its question fragment is
        // inflated.
        assertTrue(RewardServer.await(() -> quiz.findViewById(R.id.quiz_title) != null));
        assertEquals("자외선 차단제는 흐린 날에도 발라야 한다", ((TextView) quiz.findViewById(R.id.quiz_title)).getText().toString());

        // Picking the first answer of the only question is enough to submit the quiz.
        quiz.findViewById(R.id.btn_layout1).performClick();
        // The dialog is found by the base dialog class name used as its tag; the instanceof check
        // shows it is the prize variant.
        assertTrue(RewardServer.await(() -> quiz.getSupportFragmentManager().findFragmentByTag(
                app.dialog2.AlertDialogFragment.class.getName()) instanceof ClvrPrizeAlertDialogFragment));
        DialogFragment win = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag(app.dialog2.AlertDialogFragment.class.getName());
        // The message is built from the same resource with "10", the clovers paid.
        assertEquals(quiz.getString(R.string.quiz_finish_text2, "10"),
                ((TextView) win.getDialog().findViewById(R.id.text_dialog_alert_message)).getText().toString());
        assertTrue(api.request("POST /secured/mission/quiz/submit") != null);
        // 3 seeded clovers + 10 for the quiz = 13.
        assertEquals(13, api.member().get("convertibleClovers").getAsInt());
        // After the win, the quiz starts the weight coin screen.
        assertEquals(WeightCoinActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fragment shown now, and its answer dialog once one is up. */
    private static Fragment question(QuizActivity quiz) {
        // Returns whatever fragment currently fills the question frame; it changes as the quiz
        // moves on.
        return quiz.getSupportFragmentManager().findFragmentById(R.id.fragment_frame_layout);
    }

    /**
     * Answer dialogs live in the question fragment's child manager, not the activity's manager
     * where the win dialog sits, and they share the base class-name tag.
     */
    private static DialogFragment answerDialog(QuizActivity quiz) {
        return (DialogFragment) question(quiz).getChildFragmentManager().findFragmentByTag(app.dialog2.AlertDialogFragment.class.getName());
    }

    /**
     * Two-choice, multiple-choice and typed questions follow one another; the ones with an answer
     * show whether it was right before the next, and all answers go in one submit.
     */
    @Test
    public void eachQuestionTypeTakesItsAnswerAndAllAreSubmittedTogether() throws Exception {
        // Quiz 22 pays 5 clovers. Q1 (type 02) has canUseYn "N", so it has no right answer and
        // shows no dialog. Q2 (type 03) marks only B right through canYn. Q3 (type 04) expects the
        // typed answer 수분.
        api.server.list("quizzes").add(JsonParser.parseString("{\"quizSn\":\"22\",\"quizNm\":\"q\",\"quizSrvClCd\":\"01\",\"clvrCo\":\"5\",\"prtcpntCo\":\"0\",\"maxPtkrNum\":10,\"imgGrpId\":\"\",\"quizQuestionDTOList\":["
                + "{\"quizQtnSn\":\"1\",\"quizQtnNm\":\"Q1\",\"quizTyCd\":\"02\",\"canUseYn\":\"N\",\"quizChoiceDTOList\":[{\"chocNo\":\"1\",\"chocNm\":\"O\"},{\"chocNo\":\"2\",\"chocNm\":\"X\"}]},"
                + "{\"quizQtnSn\":\"2\",\"quizQtnNm\":\"Q2\",\"quizTyCd\":\"03\",\"canUseYn\":\"Y\",\"quizChoiceDTOList\":[{\"chocNo\":\"1\",\"chocNm\":\"A\",\"canYn\":\"N\"},{\"chocNo\":\"2\",\"chocNm\":\"B\",\"canYn\":\"Y\",\"canNm\":\"B\"}]},"
                + "{\"quizQtnSn\":\"3\",\"quizQtnNm\":\"Q3\",\"quizTyCd\":\"04\",\"canUseYn\":\"Y\",\"quizChoiceDTOList\":[{\"chocNo\":\"1\",\"canNm\":\"수분\"}]}]}"));
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent().putExtra(QuizActivity.EXTRA_QUIZ_SN, "22")).setup().get();
        // Type 02 is shown by RewardQuiz02Fragment; the view check waits until its buttons are
        // inflated.
        assertTrue(RewardServer.await(() -> question(quiz) instanceof RewardQuiz02Fragment && question(quiz).getView() != null));
        // btn2 is the second choice, so chocNo "2" is recorded.
        quiz.findViewById(R.id.btn2).performClick();

        // Type 03 is shown by QuizType3Fragment.
        assertTrue(RewardServer.await(() -> question(quiz) instanceof QuizType3Fragment && question(quiz).getView() != null));
        // text_btn1 picks A, which canYn marks wrong.
        quiz.findViewById(R.id.text_btn1).performClick();
        assertTrue(RewardServer.await(() -> answerDialog(quiz) != null));
        View wrong = answerDialog(quiz).getDialog().findViewById(R.id.btn_dialog_alert_confirm);
        assertEquals("땡!", ((TextView) answerDialog(quiz).getDialog().findViewById(R.id.text_dialog_alert_title)).getText().toString());
        // The wrong-answer dialog's button reads "다음" and moves on to the next question.
        assertEquals("다음", ((TextView) wrong).getText().toString());
        wrong.performClick();

        // Type 04 is shown by QuizType5Fragment, which takes typed text.
        assertTrue(RewardServer.await(() -> question(quiz) instanceof QuizType5Fragment && question(quiz).getView() != null));
        ((EditText) quiz.findViewById(R.id.canNm)).setText("수분");
        quiz.findViewById(R.id.btn1).performClick();
        assertTrue(RewardServer.await(() -> answerDialog(quiz) != null));
        // The typed text matches Q3's answer, so the dialog says it is right.
        assertEquals("정답입니다!", ((TextView) answerDialog(quiz).getDialog().findViewById(R.id.text_dialog_alert_title)).getText().toString());
        // Confirming after the last question sends the single submit.
        answerDialog(quiz).getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();

        // 3 seeded clovers + 5 for quiz 22 = 8, paid only after the submit.
        assertTrue(RewardServer.await(() -> api.member().get("convertibleClovers").getAsInt() == 8));
        // Entry 0 is the only submit; its answers follow question order.
        JsonArray answers = api.server.list("quizEntries").get(0).getAsJsonObject().getAsJsonArray("answers");
        assertEquals("2", answers.get(0).getAsJsonObject().get("chocNo").getAsString());
        assertEquals("1", answers.get(1).getAsJsonObject().get("chocNo").getAsString());
        // The typed answer is sent as chcAswCts rather than as a choice number.
        assertEquals("수분", answers.get(2).getAsJsonObject().get("chcAswCts").getAsString());
    }
}
