/*
 * Shows one multiple-choice quiz question with up to four answers, drawn either as plain text
 * buttons or as image-and-caption tiles, and reports the picked choice. newInstance packs the
 * position and question into arguments and onCreate unpacks them. onCreateView binds every view,
 * then onActivityCreated fills them and attaches this fragment as each choice's click listener,
 * with the choice DTO as the view tag. A click locks every button and records the choice number in
 * the answer DTO. It then opens a survey dialog, opens a graded result dialog, or passes the
 * answer straight to QuizActivity. Each lifecycle method is bracketed by IMQAMpmAgent start and
 * end render calls.
 */
package app.fragment.reward;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuizType3Fragment extends Fragment implements View.OnClickListener {

    /**
     * Answer sent back to QuizActivity. It is created in onActivityCreated with the question
     * serial and gets the choice number on click, so it is null before onActivityCreated runs.
     */
    private RequestQuizAnswer.QuizAnswerDTO answer;

    /**
     * Zero-based question index from the arguments, shown one-based in the header.
     */
    private int position = 0;
    private ResponseQuizQuestionDTOList quizData;
    private View rootView;
    //공통
    private TextView quizTitle;
    private ImageView questionImage;
    //하나가 VISIBLE 일때 하나는 GONE
    private LinearLayout textBtnLayout;
    private TextView textBtn1, textBtn2, textBtn3, textBtn4;
    private LinearLayout imgBtnLayout;
    /**
     * Tile containers; in image mode these, not the inner image or caption views, receive the
     * clicks.
     */
    private View buttonLayout1, buttonLayout2, buttonLayout3, buttonLayout4;
    private ImageView btnImg1, btnImg2, btnImg3, btnImg4;
    private TextView btnTxt1, btnTxt2, btnTxt3, btnTxt4;
    /**
     * Name of the correct choice, set only when canUseYn is "Y". It stays null otherwise and is
     * then never read.
     */
    private String correctAnswer;

    /**
     * Stores the position and the serializable question under the keys onCreate reads back. Create
     * fragments here, because onActivityCreated uses quizData with no null check.
     */
    public static QuizType3Fragment newInstance(int position, ResponseQuizQuestionDTOList list) {
        QuizType3Fragment f = new QuizType3Fragment();

        Bundle bundle = new Bundle();
        bundle.putInt("fragmentTag", position);
        bundle.putSerializable("fragmentList", list);

        f.setArguments(bundle);

        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Render timing is keyed by the class name with dots turned to slashes, e.g.
        // "app/fragment/reward/QuizType3Fragment", plus the lifecycle method name.
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
        super.onCreate(savedInstanceState);
        // Without arguments, position stays 0 and quizData stays null.
        if (getArguments() != null) {
            position = getArguments().getInt("fragmentTag");
            quizData = (ResponseQuizQuestionDTOList) getArguments().getSerializable("fragmentList");
        }
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onCreate");
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, and their state
     * then comes back from the saved arguments.
     */
    public QuizType3Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_reward_quiz_type3, container, false);

        TextView index = rootView.findViewById(R.id.index_text);
        // Position 0 shows "Question 1".
        index.setText("Question " + (position + 1));

        questionImage = rootView.findViewById(R.id.imgGrpId);
        quizTitle = rootView.findViewById(R.id.quiz_title);

        // Both the text-button set and the image-tile set are bound up front; onActivityCreated
        // shows one and hides the other.
        textBtnLayout = rootView.findViewById(R.id.ll_text_view);
        textBtn1 = rootView.findViewById(R.id.text_btn1);
        textBtn2 = rootView.findViewById(R.id.text_btn2);
        textBtn3 = rootView.findViewById(R.id.text_btn3);
        textBtn4 = rootView.findViewById(R.id.text_btn4);

        imgBtnLayout = rootView.findViewById(R.id.ll_img_view);
        buttonLayout1 = rootView.findViewById(R.id.btn_layout1);
        buttonLayout2 = rootView.findViewById(R.id.btn_layout2);
        buttonLayout3 = rootView.findViewById(R.id.btn_layout3);
        buttonLayout4 = rootView.findViewById(R.id.btn_layout4);

        btnImg1 = rootView.findViewById(R.id.btn_img1);
        btnImg2 = rootView.findViewById(R.id.btn_img2);
        btnImg3 = rootView.findViewById(R.id.btn_img3);
        btnImg4 = rootView.findViewById(R.id.btn_img4);

        btnTxt1 = rootView.findViewById(R.id.btn_txt1);
        btnTxt2 = rootView.findViewById(R.id.btn_txt2);
        btnTxt3 = rootView.findViewById(R.id.btn_txt3);
        btnTxt4 = rootView.findViewById(R.id.btn_txt4);

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
        super.onResume();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onResume");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every view field is already bound here.
        answer = new RequestQuizAnswer.QuizAnswerDTO();

        answer.setQuizQtnSn(quizData.getQuizQtnSn());
        quizTitle.setText(quizData.getQuizQtnNm());

        // When several choices carry a non-empty canNm, the last one wins: names "", "Blue", ""
        // leave correctAnswer as "Blue".
        if ("Y".equals(quizData.getCanUseYn())) {
            for (ResponseQuizQuestionDTOList.QuizChoiceDTOList dto : quizData.getQuizChoiceDTOList()) {
                if (!TextUtils.isEmpty(dto.getCanNm())) {
                    correctAnswer = dto.getCanNm();
                }
            }
        }

        // A missing question image hides the image view. The page-view name sent differs between
        // the text-only and the image layout.
        if (TextUtils.isEmpty(quizData.getImgGrpId())) {
            questionImage.setVisibility(View.GONE);
            TrackerHelper.sendPageView("\ud034\uc988\uc0c1\uc138_4\uc9c0\uc120\ub2e4\ud615_\ud14d\uc2a4\ud2b8", "Quiz");
        } else {
            questionImage.setVisibility(View.VISIBLE);
            Glide.with(this).load(quizData.getImgGrpId()).into(questionImage);
            // The background must be a GradientDrawable for this cast. clipToOutline then trims
            // the loaded image to that shape's outline.
            GradientDrawable drawable = (GradientDrawable) getActivity().getDrawable(R.drawable.bg_image_rectangle);
            questionImage.setBackground(drawable);
            questionImage.setClipToOutline(true);
            TrackerHelper.sendPageView("\ud034\uc988\uc0c1\uc138_4\uc9c0\uc120\ub2e4\ud615_\uc774\ubbf8\uc9c0", "Quiz");
        }


        // Image-tile mode maps choices by index onto four parallel lists of image, caption and
        // tile views.
        if ("Y".equals(quizData.getChocImgUseYn())) {
            textBtnLayout.setVisibility(View.GONE);
            imgBtnLayout.setVisibility(View.VISIBLE);

            List<ImageView> imageList = new ArrayList<>();
            imageList.add(btnImg1);
            imageList.add(btnImg2);
            imageList.add(btnImg3);
            imageList.add(btnImg4);
            List<TextView> textList = new ArrayList<>();
            textList.add(btnTxt1);
            textList.add(btnTxt2);
            textList.add(btnTxt3);
            textList.add(btnTxt4);
            List<View> layoutList = new ArrayList<>();
            layoutList.add(buttonLayout1);
            layoutList.add(buttonLayout2);
            layoutList.add(buttonLayout3);
            layoutList.add(buttonLayout4);
            int btnCount = 0;
            // Choice i fills slot i, so at most four choices fit. Slots past the choice count get
            // no text, listener or tag and keep their layout defaults.
            while (btnCount < quizData.getQuizChoiceDTOList().size()) {
                ResponseQuizQuestionDTOList.QuizChoiceDTOList dto = quizData.getQuizChoiceDTOList().get(btnCount);

                textList.get(btnCount).setText(dto.getChocNm());
                // Captions are set to the white color resource only in image mode.
                textList.get(btnCount).setTextColor(getContext().getColor(R.color.color_ffffff));
                // The whole tile is the click target and carries the choice DTO that onClick reads
                // back from the tag.
                layoutList.get(btnCount).setOnClickListener(this);
                Glide.with(this).load(dto.getImgGrpId()).into(imageList.get(btnCount));
                layoutList.get(btnCount).setTag(dto);
                btnCount++;
            }
        } else {
            // Text mode tags the choice DTO on the text button itself.
            textBtnLayout.setVisibility(View.VISIBLE);
            imgBtnLayout.setVisibility(View.GONE);

            List<TextView> textList = new ArrayList<>();
            textList.add(textBtn1);
            textList.add(textBtn2);
            textList.add(textBtn3);
            textList.add(textBtn4);
            int btnCount = 0;
            while (btnCount < quizData.getQuizChoiceDTOList().size()) {
                ResponseQuizQuestionDTOList.QuizChoiceDTOList dto = quizData.getQuizChoiceDTOList().get(btnCount);

                textList.get(btnCount).setText(dto.getChocNm());
                textList.get(btnCount).setOnClickListener(this);
                textList.get(btnCount).setTag(dto);
                btnCount++;
            }
        }

        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onActivityCreated");
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).startFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
        super.onStart();
        IMQAMpmAgent.getInstance().setActivityContext(getContext()).endFragmentRender(QuizType3Fragment.class.getName().replaceAll("\\.", "/"), "onStart");
    }

    @Override
    public void onClick(View view) {
        // Opens a timed event that each exit path below must close. The survey branch closes it
        // itself before returning.
        IMQAMpmAgent.getInstance().startEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz03Fragment", "onClick");
        // All eight buttons are locked first, whichever was tapped, so a second tap cannot submit
        // again; nothing in this class unlocks them.
        buttonLayout1.setClickable(false);
        buttonLayout2.setClickable(false);
        buttonLayout3.setClickable(false);
        buttonLayout4.setClickable(false);
        textBtn1.setClickable(false);
        textBtn2.setClickable(false);
        textBtn3.setClickable(false);
        textBtn4.setClickable(false);

        switch (view.getId()) {
            case R.id.btn_layout1:
            case R.id.btn_layout2:
            case R.id.btn_layout3:
            case R.id.btn_layout4:
            case R.id.text_btn1:
            case R.id.text_btn2:
            case R.id.text_btn3:
            case R.id.text_btn4:

                // onActivityCreated tagged every view that got this listener, so the tag is a
                // choice DTO here.
                ResponseQuizQuestionDTOList.QuizChoiceDTOList dto = (ResponseQuizQuestionDTOList.QuizChoiceDTOList) view.getTag();

                answer.setChocNo(dto.getChocNo());


                // A service class code of "02" routes to the survey dialog instead of grading. The
                // early return skips both the result dialog and the direct submit.
                if (this.quizData != null && "02".equals(this.quizData.quizSrvClCd)) {
                    DialogHelper.showSurveyDialog(getChildFragmentManager(), new RewardQuizSubmitListener(this));
                    IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz03Fragment", "onClick");
                    return;
                }

                // Graded mode gives the dialog the tapped choice's own canYn flag, the correct
                // choice name and the explanation fields. isNextView is the isLastQuestion boolean
                // as the text "true" or "false". Without grading, the answer goes straight to
                // QuizActivity.onAnswerSelected.
                if ("Y".equals(quizData.getCanUseYn())) {
                    Map<String, String> templateParams = new HashMap<>();
                    templateParams.put("canYn", dto.getCanYn());
                    templateParams.put("canNm", correctAnswer);
                    templateParams.put("quizAswrDtlTxtUsgYn", quizData.getQuizAswrDtlTxtUsgYn());
                    templateParams.put("quizAswrDtlTxt", quizData.getQuizAswrDtlTxt());
                    templateParams.put("isNextView", "" + ((QuizActivity) getActivity()).isLastQuestion());
                    DialogHelper.showQuizDialog(getChildFragmentManager(), templateParams, new RewardQuizResultListener(this));
                } else
                    ((QuizActivity) getActivity()).onAnswerSelected(answer);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/mcnc/parecis/amore/beauticuration/fragment/reward/RewardQuiz03Fragment", "onClick");
    }

    /**
     * Package-private so listeners in this package can read the answer; returns null before
     * onActivityCreated.
     */
    RequestQuizAnswer.QuizAnswerDTO getAnswer() {
        return answer;
    }
}
