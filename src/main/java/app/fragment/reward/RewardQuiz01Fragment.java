/*
 * Shows one quiz question with two tappable choices, each of which can carry a text label, an
 * image or both, and records the picked choice in a QuizAnswerDTO. The lifecycle callbacks split
 * the work: onCreate reads the question and its index from the arguments, onCreateView inflates
 * the layout and binds the views, and onActivityCreated fills those views from quizList. A tap
 * then does one of three things: it opens a survey dialog, opens a result dialog, or passes the
 * answer straight to the hosting QuizActivity. The dialog listeners pass the same answer on
 * through getAnswer.
 */
package app.fragment.reward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.QuizActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestQuizAnswer.QuizAnswerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseQuizQuestionDTOList.QuizChoiceDTOList;

import app.dialog.DialogHelper;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class RewardQuiz01Fragment extends Fragment implements View.OnClickListener {

    public View rootView;
    /**
     * Zero-based position of this question in the quiz, shown to the user plus one.
     */
    public int questionIndex = 0;
    public ResponseQuizQuestionDTOList quizList;
    /**
     * Null until onActivityCreated runs, so onClick and getAnswer depend on that callback having
     * run first.
     */
    public QuizAnswerDTO answer;
    public View choice1Layout;
    public View choice2Layout;
    public ImageView questionImage;
    public ImageView choice1Image;
    public ImageView choice2Image;
    public TextView quizTitle;
    public TextView choice1Text;
    public TextView choice2Text;
    /**
     * Stays null unless canUseYn is "Y" and at least one choice has a non-empty canNm.
     */
    public String canName;

    /**
     * Stores the index and the question in the arguments bundle so the fragment can rebuild them
     * after being recreated; the question object has to be Serializable for putSerializable.
     */
    public static RewardQuiz01Fragment newInstance(int tag, ResponseQuizQuestionDTOList list) {
        RewardQuiz01Fragment myFragment = new RewardQuiz01Fragment();

        Bundle args = new Bundle();
        args.putInt("fragmentTag", tag);
        args.putSerializable("fragmentList", list);
        myFragment.setArguments(args);

        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle callback is wrapped in start and end render calls to the monitoring
        // agent, keyed by the class name with dots turned into slashes.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onCreate");
        super.onCreate(savedInstanceState);
        // If the arguments are missing, quizList stays null and onActivityCreated will fail when
        // it reads it.
        if (getArguments() != null) {
            this.questionIndex = getArguments().getInt("fragmentTag");
            this.quizList = (ResponseQuizQuestionDTOList) getArguments().getSerializable("fragmentList");
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // Later choices overwrite earlier ones, so the last non-empty canNm wins: with choices
        // whose names are "" and "A", canName becomes "A".
        if("Y".equals(quizList.getCanUseYn())){
            for(QuizChoiceDTOList choiceList : quizList.getQuizChoiceDTOList()){
                if(!TextUtils.isEmpty(choiceList.getCanNm())) {
                    this.canName = choiceList.getCanNm();
                }
            }
        }

        // Only the question serial number is set here; the choice number is added in onClick.
        answer = new QuizAnswerDTO();
        answer.setQuizQtnSn(quizList.getQuizQtnSn());
        quizTitle.setText(quizList.getQuizQtnNm());

        // With no question image, the image view is removed from the layout and the text-variant
        // page view is sent; otherwise Glide loads the value of imgGrpId into the view.
        if(TextUtils.isEmpty(quizList.getImgGrpId())) {
            questionImage.setVisibility(View.GONE);
            TrackerHelper.sendPageView("퀴즈상세_AB형_텍스트", "Quiz");
        } else {
            questionImage.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(quizList.getImgGrpId()).into(questionImage);
            TrackerHelper.sendPageView("퀴즈상세_AB형_이미지", "Quiz");
        }

        // The list must hold at least two choices: indexes 0 and 1 are read, and any further
        // choices are never shown.
        QuizChoiceDTOList choice1 = quizList.getQuizChoiceDTOList().get(0);
        // When chocNm is empty, the label keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(choice1.getChocNm())) {
            choice1Text.setText(choice1.getChocNm());
        }
        // The label is white when the choice has an image behind it and grey when it does not.
        if(!TextUtils.isEmpty(choice1.getImgGrpId())) {
            choice1Text.setTextColor(getContext().getColor(R.color.color_ffffff));
            com.bumptech.glide.Glide.with(this).load(choice1.getImgGrpId()).into(choice1Image);
        } else {
            choice1Text.setTextColor(getContext().getColor(R.color.color_999999));
        }
        // The choice DTO is stored on the clickable layout so onClick can get it back from the
        // view that was tapped.
        choice1Layout.setTag(choice1);

        QuizChoiceDTOList choice2 = quizList.getQuizChoiceDTOList().get(1);
        if(!TextUtils.isEmpty(choice2.getChocNm())) {
            choice2Text.setText(choice2.getChocNm());
        }
        if(!TextUtils.isEmpty(choice2.getImgGrpId())) {
            choice2Text.setTextColor(getContext().getColor(R.color.color_ffffff));
            com.bumptech.glide.Glide.with(this).load(choice2.getImgGrpId()).into(choice2Image);
        } else {
            choice2Text.setTextColor(getContext().getColor(R.color.color_999999));
        }
        choice2Layout.setTag(choice2);
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onActivityCreated");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_reward_quiz_type1, container, false);

        TextView indexText = rootView.findViewById(R.id.index_text);
        // For example, index 0 is shown as "Question 1".
        int number = questionIndex + 1 ;
        indexText.setText("Question " + number);

        questionImage = rootView.findViewById(R.id.imgGrpId);
        quizTitle = rootView.findViewById(R.id.quiz_title);
        choice1Text = rootView.findViewById(R.id.btn_txt1);
        choice2Text = rootView.findViewById(R.id.btn_txt2);
        choice1Image = rootView.findViewById(R.id.btn_img1);
        choice2Image = rootView.findViewById(R.id.btn_img2);
        choice1Layout = rootView.findViewById(R.id.btn_layout1);
        choice1Layout.setOnClickListener(this);
        choice2Layout = rootView.findViewById(R.id.btn_layout2);
        choice2Layout.setOnClickListener(this);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onCreateView");
        return rootView;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz01Fragment","onClick");
        // Both choices are disabled before the answer is handled, and nothing in this class
        // enables them again, so each instance takes a single answer.
        choice1Layout.setClickable(false);
        choice2Layout.setClickable(false);
        switch (view.getId()) {
            case R.id.btn_layout1:
            case R.id.btn_layout2:
                // This is the choice DTO that onActivityCreated stored on the tapped layout.
                QuizChoiceDTOList tag = (QuizChoiceDTOList) view.getTag();
                answer.setChocNo(tag.getChocNo());
                // Survey questions, whose service code is "02", skip the result dialog and only
                // confirm through the survey dialog.
                if(quizList != null && "02".equals(quizList.quizSrvClCd)) {
                    DialogHelper.showSurveyDialog(getChildFragmentManager(), new QuizFragmentDialogClickListener(RewardQuiz01Fragment.this));
                } else {
                    if("Y".equals(quizList.getCanUseYn())){
                        // Builds the values the result dialog shows: whether this choice is
                        // correct (canYn), the correct choice's name, and the explanation text
                        // together with its usage flag.
                        Map<String, String> resopnseData = new HashMap<>();
                        resopnseData.put("canYn",tag.getCanYn());
                        resopnseData.put("canNm", canName);
                        resopnseData.put("quizAswrDtlTxtUsgYn", quizList.getQuizAswrDtlTxtUsgYn());
                        resopnseData.put("quizAswrDtlTxt", quizList.getQuizAswrDtlTxt());
                        // Holds the string form of the activity's isLastQuestion(); the host
                        // activity must be a QuizActivity, or this cast throws.
                        resopnseData.put("isNextView", ((QuizActivity) getActivity()).isLastQuestion()+"");
                        DialogHelper.showQuizDialog(getChildFragmentManager(), resopnseData, new QuizLoadingDialogClickListener(RewardQuiz01Fragment.this));
                    } else{
                        ((QuizActivity) getActivity()).onAnswerSelected(answer);
                    }
                }
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz01Fragment","onClick");
    }

    /**
     * Lets the dialog listeners read the answer, which is null if onActivityCreated has not run
     * yet.
     */
    public static QuizAnswerDTO getAnswer(RewardQuiz01Fragment fragment) {
        return fragment.answer;
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onStart");
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(RewardQuiz01Fragment.class.getName().replaceAll("\\.", "/"),"onResume");
    }
}
