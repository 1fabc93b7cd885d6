/*
 * Runs a quiz whose serial arrives in the "quizSn" extra. onCreate requests the quiz detail from
 * the encrypted API. The loaded DTO reaches showQuiz through the static onQuizLoaded, which builds
 * one fragment per question from its type code and shows the first. Each answer passed to
 * onAnswerSelected is appended to answers and moves currentIndex on. After the last question,
 * quizAnswer is filled and submitted with QuizTextCallback. Back handling depends on the finished
 * flag set through setFinished: when it is set, back posts a MissionRefreshEvent and closes;
 * otherwise it asks for confirmation first.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestQuizAnswer;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList;

import app.dialog.DialogHelper;
import app.fragment.reward.RewardQuiz01Fragment;
import app.fragment.reward.RewardQuiz02Fragment;
import app.fragment.reward.QuizType3Fragment;
import app.fragment.reward.QuizType5Fragment;
import app.reward.listener.MissionRefreshEvent;
import app.reward.listener.MissionBus;
import app.reward.listener.QuizCallback;
import app.reward.listener.QuizCloseListener;
import app.reward.listener.QuizTextCallback;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by showQuiz; onAnswerSelected and isLastQuestion read it, so they must not run before
     * the quiz has loaded.
     */
    public List<ResponseQuizQuestionDTOList> questions;
    public List<RequestQuizAnswer.QuizAnswerDTO> answers;
    /**
     * Index-aligned with questions: position i holds the fragment for question i.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public static String EXTRA_QUIZ_SN = "quizSn";
    public String quizSn;
    public int currentIndex = 0;
    public boolean finished = false;
    public RequestQuizAnswer quizAnswer;
    public String quizServiceClassCd;

    /**
     * commitAllowingStateLoss lets a network result that arrives after onSaveInstanceState still
     * swap fragments without an exception, at the cost of the change possibly not being restored.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_frame_layout, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void onQuizLoaded(QuizActivity activity, ResponseQuizDTO dto) {
        activity.showQuiz(dto);
    }

    public final void showQuiz(ResponseQuizDTO dto) {

        questions = dto.getResponseQuizDTO().getQuizQuestionDTOList();
        // The local serial from the response shadows the field, so quizAnswer first gets the
        // server's value; onAnswerSelected later sets the field's value, which came from the
        // Intent.
        String quizSn = dto.getResponseQuizDTO().getQuizSn();
        quizServiceClassCd = dto.getResponseQuizDTO().quizSrvClCd;

        TrackerHelper.sendPageView("홈_퀴즈상세" + "_" + dto.getResponseQuizDTO().getQuizNm(), "main");
        quizAnswer.setQuizSn(quizSn);

        for (int i = 0; i < questions.size(); i++) {
            String type = questions.get(i).getQuizTyCd();
            // The quiz-level service class code is copied onto every question so each fragment
            // receives it with its own question object.
            questions.get(i).quizSrvClCd = quizServiceClassCd;

            DebugLog.log("xxxxxxxxxxx  " + quizSn + "  " + questions.get(i).quizSrvClCd);

            // "01" to "04" each pick a fragment class, with "04" using QuizType5Fragment; an
            // unknown code leaves null in that slot, which keeps fragments aligned with questions.
            Fragment fragment = null;
            if ("01".equals(type)) {
                fragment = RewardQuiz01Fragment.newInstance(i, questions.get(i));
            }
            else if ("02".equals(type)) {
                fragment = RewardQuiz02Fragment.newInstance(i, questions.get(i));
            }
            else if ("03".equals(type)) {
                fragment = QuizType3Fragment.newInstance(i, questions.get(i));
            }
            else if ("04".equals(type)) {
                fragment = QuizType5Fragment.newInstance(i, questions.get(i));
            }
            fragments.add(fragment);
        }
        // currentIndex is still 0 here, so the first question is shown.
        showFragment(fragments.get(currentIndex));
    }

    public void onAnswerSelected(RequestQuizAnswer.QuizAnswerDTO answerDTO) {
        // The index moves on before the checks. With 3 questions, the answer to the third makes
        // currentIndex 3, which equals the size, so the quiz is submitted. A further call only
        // appends to answers.
        ++currentIndex;
        answers.add(answerDTO);
        if(questions.size() > currentIndex) {
            showFragment(fragments.get(currentIndex));
        } else if(questions.size() == currentIndex) {
            quizAnswer.setQuizSn(quizSn);
            quizAnswer.setQuizAnswerDTOList(answers);
            submitQuiz();
        }
    }

    public boolean isLastQuestion() {
        // True while the final question is on screen: with 3 questions, only at index 2.
        return currentIndex == questions.size() - 1;
    }

    public final void requestQuiz() {
        // The fragment manager is passed along with the request; QuizCallback receives this
        // activity for the result.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().quizDetail(quizSn), new QuizCallback(this), getSupportFragmentManager());
    }

    public final void submitQuiz() {
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().quizSubmit(quizAnswer), new QuizTextCallback(this), getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // finished is set only through setFinished. When it is set, back posts a refresh event
        // tagged with this class and code 0, then closes without asking.
        if(finished) {
            MissionRefreshEvent event = new MissionRefreshEvent();
            event.setTag(QuizActivity.class.toString());
            event.setCode(0);
            MissionBus.getBus().post(event);
            finish();
        } else {
            String message = getResources().getString(R.string.quiz_finish_text);
            // Service class "02" swaps the default text for a survey-specific warning that closing
            // without answering forfeits the clover reward.
            if ("02".equals(quizServiceClassCd)) {
                message = "설문을 응답하지 않고 종료하시면 클로버가 지급 되지 않습니다. 그래도 종료하시겠습니까?";
            }
            DialogHelper.showConfirmRedDialogWithTitle(getSupportFragmentManager(), "", message, new QuizCloseListener(this));
        }
    }

    /**
     * Static setter that returns the value it stores, so callers can use it in an expression.
     */
    public static boolean setFinished(QuizActivity activity, boolean finished) {
        activity.finished = finished;
        return finished;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/QuizActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                // Routes the header back button through onBackPressed so it gets the same
                // confirm-or-finish logic as the system back key.
                onBackPressed();
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/QuizActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_quiz);

        findViewById(R.id.btn_back).setOnClickListener(this);

        // quizAnswer and answers are created before requestQuiz, because showQuiz writes to
        // quizAnswer as soon as the quiz arrives.
        quizAnswer = new RequestQuizAnswer();
        answers = new ArrayList<>();
        quizSn = getIntent().getStringExtra(EXTRA_QUIZ_SN);
        requestQuiz();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }
}
