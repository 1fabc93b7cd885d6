/*
 * Lets a newly registered member choose a nickname, checks it with the server, saves it to the
 * profile and then opens the friend screen. The field is prefilled from the user_name extra and
 * filtered to reject symbol-only insertions, with a 10-character cap. The next button becomes
 * active once the field has text. Pressing next sends an RSA-encrypted duplicate check handled by
 * NickNameCallback. proceedToRegister, reachable through notifyProceedToRegister, then saves the
 * same nickname; NickNameRegisterCallback handles that reply, and finishRegistration moves on to
 * the friend screen.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;
import com.galvetia.parecis.amore.obvora.net.request.EncodingRequestModel;

import app.member.listener.NickNameCallback;
import app.member.listener.NickNameRegisterCallback;
import app.member.listener.NickNameTextWatcher;
import app.util.AppUtils;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MemberNickNameActivity extends AppCompatActivity implements View.OnClickListener {


    //  intent 정의
    public Intent nextIntent;


    /**
     * Sign-up step bar, animated from 75 to 100 on every resume.
     */
    public ProgressBar progressBar;


    //  레이아웃 정의
    public LinearLayout nextButton;
    public EditText nicknameInput;
    public LinearLayout nicknameDeleteButton;

    public NotoRegularTextView nicknameErrorText;


    // 리스너/콜백 클래스에서 사용하는 접근자
    public static LinearLayout getNicknameDeleteButton(MemberNickNameActivity activity) {
        return activity.nicknameDeleteButton;
    }

    public static NotoRegularTextView getNicknameErrorText(MemberNickNameActivity activity) {
        return activity.nicknameErrorText;
    }

    public static EditText getNicknameInput(MemberNickNameActivity activity) {
        return activity.nicknameInput;
    }

    public static LinearLayout getNextButton(MemberNickNameActivity activity) {
        return activity.nextButton;
    }

    public static void notifyProceedToRegister(MemberNickNameActivity activity, CommonResponse response) {
        activity.proceedToRegister(response);
    }

    public static void notifyFinishRegistration(MemberNickNameActivity activity, RegRegistMyProfile profile) {
        activity.finishRegistration(profile);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_nickname);
        TrackerHelper.sendPageView("시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증_아이디/비밀번호생성_닉네임생성", "etc");


        // 주요 변수 할당
        findViewById(R.id.btn_back).setOnClickListener(this);
        progressBar = findViewById(R.id.member_progressBar);
        nicknameInput = findViewById(R.id.nickname);
        nicknameDeleteButton = findViewById(R.id.nickname_delete);
        nicknameDeleteButton.setOnClickListener(this);
        nicknameInput.addTextChangedListener(new NickNameTextWatcher(this));
        // The clear button is shown only while the field has focus and holds text.
        nicknameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (nicknameInput.getText().toString().length() > 0 && hasFocus) {
                nicknameDeleteButton.setVisibility(View.VISIBLE);
            } else {
                nicknameDeleteButton.setVisibility(View.GONE);
            }
        });

        // Filters run in array order: the emoji filter sees each insertion first, then
        // LengthFilter caps the whole text at 10 chars.
        nicknameInput.setFilters(new InputFilter[]{
                new EmojiInputFilter(this),
                new InputFilter.LengthFilter(10)
        });


        nicknameErrorText = findViewById(R.id.nickname_error);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setClickable(false);



        // 전달받은 이름을 닉네임 입력 폼에 채움
        String userName = getIntent().getStringExtra("user_name");
        // The name from the previous screen becomes the starting nickname, and setText fires
        // NickNameTextWatcher as typing would. An empty or missing extra leaves the field blank.
        if (!TextUtils.isEmpty(userName)) {
            nicknameInput.setText(userName);
        }

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    /**
     * 닉네임 이모지 필터
     */
    public class EmojiInputFilter implements InputFilter {
        public Context context;


        public EmojiInputFilter(Context context) {
            this.context = context;
        }


        /**
         * 문자입력시 이모지 제거 필터
         *
         * @see android.text.InputFilter#filter(java.lang.CharSequence, int, int, android.text.Spanned, int, int)
         */
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Returning null keeps the inserted text unchanged, and returning "" drops it. Each
            // pass tests the whole source rather than the character at i, so the result does not
            // depend on i. An empty insertion (start equal to end) skips the loop and is kept.
            for (int i = start; i < end; i++) {
                String emoji = "[\\uD83C-\\uDBFF\\uDC00-\\uDFFF\\u1F30-\\u1F5F]+";
                Pattern EMOJI = Pattern.compile(emoji);

                Pattern emoticons = Pattern.compile("\\p{InEmoticons}+");
                Pattern symbols = Pattern.compile("\\p{So}+");
                Pattern misc = Pattern.compile("\\p{InMiscellaneousSymbolsAndPictographs}+");

                // An insertion is dropped only when all of it fits one of four patterns: the first
                // pattern's UTF-16 surrogate and code ranges, the Emoticons block, the
                // other-symbol category So, or the Miscellaneous Symbols and Pictographs block.
                // For example, a lone ♥ (category So) is removed, while "ab" is kept.
                if (EMOJI.matcher(source).matches() || emoticons.matcher(source).matches() ||
                        symbols.matcher(source).matches() || misc.matcher(source).matches()) {
                    if (source.toString().matches(".*-.*")) {
                        return null;
                    }
                    return "";
                }
            }
            return null;
        }
    }


    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberNickNameActivity", "onClick");
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                // overridePendingTransition(0, 0) turns off the closing animation, as
                // onBackPressed also does.
                overridePendingTransition(0, 0);
                break;

            // Any old error is hidden before each request, so a stale message does not stay on
            // screen while the new check runs.
            case R.id.btn_next:
                //  중복확인 버튼
                nicknameErrorText.setVisibility(View.GONE);
                checkDuplicateNickName();
                break;


            // Clearing the text fires the text watcher, as any edit does.
            case R.id.nickname_delete:
                //  닉네임 지우기 버튼 클릭 이벤트

                nicknameInput.setText("");
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberNickNameActivity", "onClick");
    }


    @Override
    public void onBackPressed() {
        // 뒤로가기 버튼
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }


    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();

        //  가입 단계 쓰는 PB 애니메이션
        animateProgress(progressBar);

        // The progress animation restarts on every resume, so returning to this screen replays the
        // 75-to-100 fill. The button state is then recomputed from whatever text is present,
        // including the name prefilled in onCreate.
        updateNextButtonState();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }


    /**
     * 가입 단계 쓰는 PB 애니메이션
     */
    public final void animateProgress(ProgressBar progressBar) {
        // Drives the progress property through setProgress, from 75 to 100 over 200 ms at a steady
        // rate.
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 75, 100);
        animation.setDuration(200); // 200ms
        animation.setInterpolator(new LinearInterpolator());
        animation.start();
    }


    /**
     * 조건에 맞을 때만 중복확인 버튼 활성화(붉게) + 버튼 액션 가능
     */
    public final void updateNextButtonState() {
        // The length is not trimmed, so a single space enables the button, while the requests
        // later send the trimmed text.
        if (nicknameInput.getText().toString().length() >= 1) {
            nextButton.setBackgroundResource(R.color.color_ff555f);
            nextButton.setClickable(true);
        } else {
            nextButton.setBackgroundResource(R.color.color_cccccc);  // 회색
            nextButton.setClickable(false);
        }
    }


    /**
     * 닉네임 중복확인
     */
    public final void checkDuplicateNickName() {
        // params
        EncodingRequestModel encryptNickName = new EncodingRequestModel();
        HashMap<String, Object> params = new HashMap<>();
        // The body is the JSON object {"mbrNickName": <trimmed text>}, encrypted as a whole by
        // RSA.encryptRequestBody.
        params.put("mbrNickName", nicknameInput.getText().toString().trim());  // 입력 폼 값 읽어옴(닉네임)
        try {
            // If encryption throws, the trace is printed and the default-constructed model from
            // above is sent instead.
            encryptNickName = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses beautyQAPI, not the pre-login module used on the ID screen; NickNameCallback
        // handles the reply.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().duplicateCheckNickName(encryptNickName), new NickNameCallback(this));
    }


    /**
     * 중복 확인 통과 이후 서버에 닉네임 저장
     */
    public final void proceedToRegister(CommonResponse paserResult) {
        // Reached once the duplicate check has passed. It hides any message and saves the nickname
        // right away.
        nicknameErrorText.setVisibility(View.GONE);
        registerProfile();
    }


    /**
     * 닉네임 저장 (프로필)
     */
    public final void registerProfile() {
        // params
        EncodingRequestModel encryptNickName = new EncodingRequestModel();
        HashMap<String, Object> params = new HashMap<>();
        // Builds and encrypts the same body as the duplicate check but reads the field again, so
        // the saved nickname is whatever the field holds at this moment.
        params.put("mbrNickName", nicknameInput.getText().toString().trim());// 입력 폼 값 읽어옴(닉네임)
        try {
            encryptNickName = RSA.encryptRequestBody(new JSONObject(params).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().registMyProfile(encryptNickName), new NickNameRegisterCallback(this));

    }


    /**
     * 닉네임 생성 완료, 친구 화면(MemberFriendActivity)으로 전환
     */
    public final void finishRegistration(RegRegistMyProfile paserResult) {
        // Calling finish() after starting MemberFriendActivity removes the nickname screen, so
        // pressing back does not return to it.
        AppUtils.showStyledToast(this, "회원가입이 완료되었습니다.");
        nextIntent = new Intent(MemberNickNameActivity.this, MemberFriendActivity.class);
        startActivity(nextIntent);
        finish();

    }


}
