/*
 * Shows one free-text quiz question and submits what the user typed. newInstance and onCreate pass
 * the position and question through arguments. onCreateView binds the views and wires
 * QuizTextWatcher to toggle the submit button, and onActivityCreated fills in the question and
 * tags the button with the first choice. On submit, the typed text goes into the answer DTO.
 * Depending on the question, a survey dialog, a graded result dialog or a direct hand-off to
 * QuizActivity follows, and the dialog listeners read the answer back through getAnswer.
 */
package app.fragment.reward;

import CustomTextView.NotoMediumTextView;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestQuizAnswer;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList;

import app.dialog.DialogHelper;

import com.bumptech.glide.Glide;

import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class QuizType5Fragment extends Fragment implements View.OnClickListener {

    /**
     * Answer DTO built in onActivityCreated and filled with the typed text on submit;
     * AnswerClickListener and AnswerDialogClickListener read it through getAnswer.
     */
    private RequestQuizAnswer.QuizAnswerDTO answer;
    /**
     * Expected text answer, set only when canUseYn is "Y"; when several choices have a non-empty
     * canNm, the last one wins.
     */
    private String                correctAnswer;
    private int                   position = 0;
    private ResponseQuizQuestionDTOList quizData;
    private View                              rootView;
    //공통
    private TextView       quizTitle;
    private ImageView      questionImage;
    private EditText answerEditText;
    private NotoMediumTextView submitButton;


    /**
     * Uses the argument keys onCreate reads. quizData is later used without a null check, so
     * create fragments through here.
     */
    public static QuizType5Fragment newInstance(int position, ResponseQuizQuestionDTOList list) {
        QuizType5Fragment f = new QuizType5Fragment();

        Bundle bundle = new Bundle();
        bundle.putInt("fragmentTag", position);
        bundle.putSerializable("fragmentList", list);

        f.setArguments(bundle);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt("fragmentTag");
            quizData = (ResponseQuizQuestionDTOList)getArguments().getSerializable("fragmentList");
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    public QuizType5Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_reward_quiz_type5, container, false);
        // The listener is set before the setClickable(false) below, because setOnClickListener
        // makes a view clickable again. btn1 is also the view held in submitButton.
        rootView.findViewById(R.id.btn1).setOnClickListener(this);
        TextView index = rootView.findViewById(R.id.index_text);
        index.setText("Question " + (position + 1));

        questionImage = rootView.findViewById(R.id.imgGrpId);
        quizTitle = rootView.findViewById(R.id.quiz_title);

        answerEditText = rootView.findViewById(R.id.canNm);
        // The watcher fires only on edits, and by then submitButton below is bound too.
        answerEditText.addTextChangedListener(new QuizTextWatcher(this));

        //텍스트 길이에 따라 버튼 활성화
        submitButton = rootView.findViewById(R.id.btn1);
        // Submit starts locked until QuizTextWatcher sees non-blank text.
        submitButton.setClickable(false);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        TrackerHelper.sendPageView("\ud034\uc988\uc0c1\uc138_\uc8fc\uad00\uc2dd", "Quiz");
        // Same rule as in the multiple-choice fragment: names "Rose", "" leave correctAnswer as
        // "Rose".
        if("Y".equals(this.quizData.getCanUseYn())) {
            for (ResponseQuizQuestionDTOList.QuizChoiceDTOList dto : quizData.getQuizChoiceDTOList()) {
                if(!TextUtils.isEmpty(dto.getCanNm())){
                    correctAnswer = dto.getCanNm();
                }
            }
        }
        answer = new RequestQuizAnswer.QuizAnswerDTO();

        answer.setQuizQtnSn(quizData.getQuizQtnSn());
        quizTitle.setText(quizData.getQuizQtnNm());

        if (TextUtils.isEmpty(quizData.getImgGrpId())) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(quizData.getImgGrpId()).into(questionImage);
            GradientDrawable drawable = (GradientDrawable) getActivity().getDrawable(R.drawable.bg_image_rectangle);
            questionImage.setBackground(drawable);
            questionImage.setClipToOutline(true);
        }

        // Needs at least one choice, since get(0) throws on an empty list.
        ResponseQuizQuestionDTOList.QuizChoiceDTOList dto = quizData.getQuizChoiceDTOList().get(0);
        submitButton.setTag(dto);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType5Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz05Fragment", "onClick");
        // Locks submit so a double tap cannot send twice. The next edit in the field unlocks it
        // again through QuizTextWatcher.
        submitButton.setClickable(false);

        // Only btn1 is wired to this listener. The typed text is stored untrimmed before
        // branching, so every path below sends it.
        if (view.getId() == R.id.btn1) {
            ResponseQuizQuestionDTOList.QuizChoiceDTOList dto = (ResponseQuizQuestionDTOList.QuizChoiceDTOList)view.getTag();

            //userInput Answer
            answer.setChcAswCts(answerEditText.getText().toString());

            // A service class code of "02" shows the survey dialog instead of grading. The return
            // skips the final endEvent, so the event is closed here.
            if (this.quizData != null && "02".equals(this.quizData.quizSrvClCd)) {
                DialogHelper.showSurveyDialog(getChildFragmentManager(), new AnswerClickListener(this));
                IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz05Fragment", "onClick");
                return;
            }

            // Graded mode passes the result flag, the correct answer, the explanation fields and
            // the last-question flag as text to the dialog. Otherwise the answer goes straight to
            // QuizActivity.
            if ("Y".equals(quizData.getCanUseYn())) {

                Map<String, String> templateParams = new HashMap<>();
                // The match is exact and case-sensitive on the raw text, so typing "Rose " against
                // "Rose" sends "N".
                templateParams.put("canYn", answerEditText.getText().toString().equals(correctAnswer) ? "Y" : "N");
                templateParams.put("canNm", correctAnswer);
                templateParams.put("quizAswrDtlTxtUsgYn", quizData.getQuizAswrDtlTxtUsgYn());
                templateParams.put("quizAswrDtlTxt", quizData.getQuizAswrDtlTxt());
                templateParams.put("isNextView", "" + ((QuizActivity) getActivity()).isLastQuestion());
                DialogHelper.showQuizDialog(getChildFragmentManager(), templateParams, new AnswerDialogClickListener(this));
            } else
                ((QuizActivity)getActivity()).onAnswerSelected(answer);
        }
        IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz05Fragment", "onClick");
    }

    /*---------------------------------------------------------------------------------------------
     * 리스너
     --------------------------------------------------------------------------------------------*/
    EditText getAnswerEditText() {
        return answerEditText;
    }

    /**
     * Package-private accessors for QuizTextWatcher and the dialog listeners in this package.
     */
    NotoMediumTextView getSubmitButton() { return submitButton; }



    /**
     * Null until onActivityCreated creates the DTO.
     */
    RequestQuizAnswer.QuizAnswerDTO getAnswer() {
        return answer;
    }

}
