/*
 * Shows one question in a two-button layout and records the choice tied to the tapped button in a
 * QuizAnswerDTO. onCreate reads the question and its index from the arguments, onCreateView binds
 * the buttons and sends the page view, and onActivityCreated fills the title and image and tags
 * each button with its choice. A tap opens a survey dialog with RewardQuiz02SubmitListener, a
 * result dialog with RewardQuiz02ResultListener, or hands the answer straight to QuizActivity.
 * Both listeners read the answer back through the static getAnswer.
 */
package app.fragment.reward;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestQuizAnswer.QuizAnswerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList.QuizChoiceDTOList;

import app.dialog.DialogHelper;
import app.util.DebugLog;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;

public class RewardQuiz02Fragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Zero-based index taken from the "fragmentTag" argument, and shown plus one as the question
     * number.
     */
    public int questionIndex = 0;
    public ResponseQuizQuestionDTOList quizList;
    /**
     * Created in onActivityCreated; onClick and the listeners read it afterwards.
     */
    public QuizAnswerDTO answer;
    public Button choice1Button;
    public Button choice2Button;
    public ImageView questionImage;
    public TextView quizTitle;
    /**
     * Only set when canUseYn is "Y", and then to the last non-empty canNm among the choices.
     */
    public String canName;

    /**
     * The question travels through the arguments bundle, so it survives the fragment being
     * recreated; it must be Serializable.
     */
    public static RewardQuiz02Fragment newInstance(int tag, ResponseQuizQuestionDTOList list) {
        RewardQuiz02Fragment myFragment = new RewardQuiz02Fragment();

        Bundle args = new Bundle();
        args.putInt("fragmentTag", tag);
        args.putSerializable("fragmentList", list);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The render-timing calls to the monitoring agent wrap each lifecycle callback, keyed by
        // the class name written with slashes.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        // Without arguments quizList stays null, and onActivityCreated will then throw when it
        // reads it.
        if (getArguments() != null) {
            this.questionIndex = getArguments().getInt("fragmentTag");
            this.quizList = (ResponseQuizQuestionDTOList) getArguments().getSerializable("fragmentList");
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // Every choice is checked, and a later non-empty canNm replaces an earlier one.
        if ("Y".equals(quizList.getCanUseYn())) {
            for (QuizChoiceDTOList choiceList : quizList.getQuizChoiceDTOList()) {
                if (!TextUtils.isEmpty(choiceList.getCanNm())) {
                    this.canName = choiceList.getCanNm();
                }
            }
        }

        // The answer starts with only the question serial number; onClick adds the chosen choice
        // number.
        answer = new QuizAnswerDTO();
        answer.setQuizQtnSn(quizList.getQuizQtnSn());
        quizTitle.setText(quizList.getQuizQtnNm());
        // Without an image URL the image view is hidden; with one, Glide loads it into the view.
        if(TextUtils.isEmpty(quizList.getImgGrpId())) {
            questionImage.setVisibility(View.GONE);
        } else {
            questionImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(quizList.getImgGrpId()).into(questionImage);
            // The cast requires bg_image_rectangle to be a shape drawable; clipToOutline then
            // clips the loaded image to that background's outline.
            GradientDrawable drawable = (GradientDrawable) getActivity().getDrawable(R.drawable.bg_image_rectangle);
            questionImage.setBackground(drawable);
            questionImage.setClipToOutline(true);
        }

        // Needs at least two choices in the list; index 0 goes to the first button and index 1 to
        // the second.
        QuizChoiceDTOList choice1 = quizList.getQuizChoiceDTOList().get(0);
        choice1Button.setTag(choice1);

        QuizChoiceDTOList choice2 = quizList.getQuizChoiceDTOList().get(1);
        choice2Button.setTag(choice2);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Not attached to the container here, because the fragment manager attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.activity_reward_quiz_type2, container, false);

        choice1Button = rootView.findViewById(R.id.btn1);
        choice1Button.setOnClickListener(this);
        choice2Button = rootView.findViewById(R.id.btn2);
        choice2Button.setOnClickListener(this);

        TextView indexText = rootView.findViewById(R.id.index_text);
        // For example, an index of 2 is shown as "Question 3".
        int number = questionIndex + 1;
        indexText.setText("Question " + number);

        questionImage = rootView.findViewById(R.id.imgGrpId);
        quizTitle = rootView.findViewById(R.id.quiz_title);
        choice1Button = rootView.findViewById(R.id.btn1);
        choice2Button = rootView.findViewById(R.id.btn2);

        // Sent from onCreateView, so the page view is recorded every time the view is created
        // again.
        TrackerHelper.sendPageView("퀴즈상세_OX형", "Quiz");
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return rootView;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz02Fragment", "onClick");
        // Disabled right away so a second tap cannot submit again; this class never enables them
        // again.
        choice1Button.setClickable(false);
        choice2Button.setClickable(false);
        switch (view.getId()) {
            case R.id.btn1:
            case R.id.btn2:
                // The tapped button carries the choice DTO that onActivityCreated stored on it.
                QuizChoiceDTOList tag = (QuizChoiceDTOList) view.getTag();
                answer.setChocNo(tag.getChocNo());
                // Questions with service code "02" are treated as a survey and only need
                // confirming in the survey dialog, with no correct or wrong result.
                if (quizList != null && "02".equals(quizList.quizSrvClCd)) {
                    DialogHelper.showSurveyDialog(getChildFragmentManager(), new RewardQuiz02SubmitListener(RewardQuiz02Fragment.this));
                } else {
                    if("Y".equals(quizList.getCanUseYn())){
                        // Carries what the result dialog needs: whether the picked choice is
                        // correct, the correct choice's name, the explanation flag and text, and
                        // isNextView.
                        HashMap<String, String> resopnseData = new HashMap<>();
                        resopnseData.put("canYn",tag.getCanYn());
                        resopnseData.put("canNm", canName);
                        resopnseData.put("quizAswrDtlTxtUsgYn", quizList.getQuizAswrDtlTxtUsgYn());
                        resopnseData.put("quizAswrDtlTxt", quizList.getQuizAswrDtlTxt());
                        // The host must be a QuizActivity; isNextView is the string form of its
                        // isLastQuestion().
                        resopnseData.put("isNextView", ((QuizActivity) getActivity()).isLastQuestion()+"");
                        DebugLog.log("quizData "+resopnseData.toString());
                        DialogHelper.showQuizDialog(getChildFragmentManager(), resopnseData, new RewardQuiz02ResultListener(RewardQuiz02Fragment.this));
                    } else{
                        ((QuizActivity) getActivity()).onAnswerSelected(answer);
                    }
                }
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz02Fragment", "onClick");
    }

    /**
     * Returns null if called before onActivityCreated has created the answer.
     */
    public static QuizAnswerDTO getAnswer(RewardQuiz02Fragment fragment) {
        return fragment.answer;
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz02Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }
}
