/*
 * Collects a new member's login ID and password, checks the ID with the server, and sends the
 * sign-up request that also logs the member in. initVar finds the views and attaches this class as
 * the click listener, along with watcher, callback and handler classes that are each given this
 * activity. Those classes reach the views and flags through the static accessors and setters, and
 * hand server replies back through the notify methods. The name and phone number from the intent
 * and the form values all meet in registerMember. Registration runs only when the ID fits the
 * format and both idAvailable and passwordValid are true.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.idpw.RegIDPWlogin;
import com.galvetia.parecis.amore.obvora.net.parse.member.IDAutoVO;
import com.galvetia.parecis.amore.obvora.net.request.member.SendBTQCitConvModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendDuplicatecheckUserID;

import app.member.listener.IdSettingAutoCallback;
import app.member.listener.IdSettingLoginCallback;
import app.member.listener.IdSettingResponseCallback;
import app.member.listener.IdSettingWatcher;
import app.member.listener.MemberIdSettingHandler;
import app.member.listener.PasswordConfirmWatcher;
import app.member.listener.PasswordRuleWatcher;
import app.util.AppPrefs;
import app.util.TrackerHelper;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.regex.Pattern;

public class MemberIDSettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent as autoGenYn in the sign-up request. It is set to "Y" once a server-generated ID is
     * applied and back to "N" when the auto-ID box is unchecked. Being static, it is shared by
     * every instance and keeps its value for as long as the process lives.
     */
    public static String autoGenYn = "N";

    /**
     * Used through matches(), which requires the whole input to fit, so the pattern anchors at
     * both ends even without a leading ^. For example, "abc1" passes, while "abc" (3 chars),
     * "abcd_1" (underscore) and any 13-character ID fail.
     */
    public static final Pattern ALPHANUMERIC_ID_PATTERN = Pattern.compile("[a-zA-Z0-9]{4,12}$");
    public static final Pattern DIGITS_PATTERN = Pattern.compile("^[0-9]{4,12}$");
    public static final Pattern LOWERCASE_PATTERN = Pattern.compile("^[a-z]{4,12}$");
    public static final Pattern UPPERCASE_PATTERN = Pattern.compile("^[A-Z]{4,12}$");


    public Intent mainIntent;   // intent

    public CheckBox autoCheckBox; // 자동아이디 체크박스

    public EditText userIdInput;  // 아이디 입력 폼
    public LinearLayout overlapButton;  //  "중복확인" 버튼
    public LinearLayout nextButton;  //  "사용하기" 버튼


    public EditText passwordInput;  // 비밀번호 입력 폼
    public EditText rePasswordInput;  // 비밀번호 재입력 폼
    public LinearLayout passwordEyeLayout;
    public LinearLayout rePasswordEyeLayout;

    public NotoRegularTextView userIdGuideText;  //  "영문자숫자조합 4~12자" 텍스트

    public NotoRegularTextView userIdErrorText;

    public TextView passwordNotiText;
    public TextView rePasswordNotiText;

    public ImageView passwordEyeIcon;  // 눈 아이콘
    public ImageView rePasswordEyeIcon;  // 눈 아이콘


    public String userName = "";
    public String phoneNumber = "";

    /**
     * Last ID returned by the auto-generation call, already trimmed; listener classes read it
     * through getAutoUserId.
     */
    public String autoUserId = "";

    public boolean passwordVisible = false;  // 눈모양이 닫혀있는 상태
    public boolean rePasswordVisible = false;  // 눈모양이 닫혀있는 상태

    public boolean passwordValid = false;  // 유효한 비밀번호, 비밀번호 두개가 같을때
    /**
     * Within this class the two flags are written only through setIdAvailable and
     * setPasswordValid. The next-button handler needs both to be true before it calls
     * registerMember.
     */
    public boolean idAvailable = false;   // 사용 가능한 아이디


    // 리스너/콜백 클래스에서 사용하는 접근자
    public static NotoRegularTextView getUserIdGuideText(MemberIDSettingActivity activity) {
        return activity.userIdGuideText;
    }

    public static NotoRegularTextView getUserIdErrorText(MemberIDSettingActivity activity) {
        return activity.userIdErrorText;
    }

    public static EditText getRePasswordInput(MemberIDSettingActivity activity) {
        return activity.rePasswordInput;
    }

    public static TextView getRePasswordNotiText(MemberIDSettingActivity activity) {
        return activity.rePasswordNotiText;
    }

    public static boolean isPasswordVisible(MemberIDSettingActivity activity) {
        return activity.passwordVisible;
    }

    public static ImageView getPasswordEyeIcon(MemberIDSettingActivity activity) {
        return activity.passwordEyeIcon;
    }

    public static boolean isRePasswordVisible(MemberIDSettingActivity activity) {
        return activity.rePasswordVisible;
    }

    public static ImageView getRePasswordEyeIcon(MemberIDSettingActivity activity) {
        return activity.rePasswordEyeIcon;
    }

    public static LinearLayout getNextButton(MemberIDSettingActivity activity) {
        return activity.nextButton;
    }

    public static EditText getUserIdInput(MemberIDSettingActivity activity) {
        return activity.userIdInput;
    }

    public static LinearLayout getOverlapButton(MemberIDSettingActivity activity) {
        return activity.overlapButton;
    }

    public static String getAutoUserId(MemberIDSettingActivity activity) {
        return activity.autoUserId;
    }

    public static CheckBox getAutoCheckBox(MemberIDSettingActivity activity) {
        return activity.autoCheckBox;
    }

    public static EditText getPasswordInput(MemberIDSettingActivity activity) {
        return activity.passwordInput;
    }

    public static TextView getPasswordNotiText(MemberIDSettingActivity activity) {
        return activity.passwordNotiText;
    }

    /**
     * Each setter returns the value it stores, so a caller can assign and test in one expression.
     */
    public static boolean setIdAvailable(MemberIDSettingActivity activity, boolean value) {
        activity.idAvailable = value;
        return value;
    }

    public static boolean setPasswordVisible(MemberIDSettingActivity activity, boolean value) {
        activity.passwordVisible = value;
        return value;
    }

    public static boolean setRePasswordVisible(MemberIDSettingActivity activity, boolean value) {
        activity.rePasswordVisible = value;
        return value;
    }

    public static boolean setPasswordValid(MemberIDSettingActivity activity, boolean value) {
        activity.passwordValid = value;
        return value;
    }

    public static String setAutoUserId(MemberIDSettingActivity activity, String value) {
        activity.autoUserId = value;
        return value;
    }

    /**
     * These forward a parsed response from the callback classes to the matching instance method,
     * unchanged.
     */
    public static void notifyUserIdAvailable(MemberIDSettingActivity activity, CommonResponse response) {
        activity.showUserIdAvailable(response);
    }

    public static void notifyAutoUserId(MemberIDSettingActivity activity, IDAutoVO result) {
        activity.applyAutoUserId(result);
    }

    public static void notifyLoginSuccess(MemberIDSettingActivity activity, RegIDPWlogin result) {
        activity.handleLoginSuccess(result);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The startRender/endRender pair brackets super.onCreate, layout inflation and initVar, so
        // the CREATED measurement covers all view setup.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        // initVar must run after setContentView; before it, every findViewById in initVar would
        // return null.
        setContentView(R.layout.activity_id_setting);
        TrackerHelper.sendPageView("아이디/비밀번호 생성", "Create ID");

        // 레이아웃, 주요 컴포넌트 초기화  + 리스너 붙임
        initVar();

        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }


    private void initVar() {

        // 주요 변수 초기화
        Intent iprev = getIntent();

        // The name and phone number from the previous screen are kept only for registerMember,
        // where the phone number is encrypted.
        if (iprev != null) {
            userName = iprev.getStringExtra("userName");
            phoneNumber = iprev.getStringExtra("phoneNumber");
        } else {
            userName = "";
            phoneNumber = "";
        }

        autoCheckBox = findViewById(R.id.btn_id_autocheck);
        autoCheckBox.setOnClickListener(this);

        userIdInput = findViewById(R.id.user_id);
        // Each watcher and callback receives this activity and works on it through the static
        // accessors above.
        userIdInput.addTextChangedListener(new IdSettingWatcher(this));
        userIdGuideText = findViewById(R.id.user_id_guide);
        userIdErrorText = findViewById(R.id.user_id_error);

        overlapButton = findViewById(R.id.btn_overlap);
        overlapButton.setOnClickListener(this);
        // Both buttons start unclickable. Within this class, the duplicate-check button is enabled
        // by checking the auto-ID box or by applyAutoUserId, and the next button by
        // showUserIdAvailable.
        overlapButton.setPressed(false);
        overlapButton.setClickable(false);

        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setPressed(false);
        nextButton.setClickable(false);

        passwordNotiText = findViewById(R.id.tv_pw_noti);
        // INVISIBLE, unlike GONE, keeps the notice's space in the layout, so showing it later does
        // not shift the fields below.
        passwordNotiText.setVisibility(View.INVISIBLE);  // 숨김
        rePasswordNotiText = findViewById(R.id.tv_re_pw_noti);
        rePasswordNotiText.setVisibility(View.INVISIBLE);  // 숨김

        passwordEyeLayout = findViewById(R.id.ll_pw_eye);
        passwordEyeLayout.setOnClickListener(this);
        rePasswordEyeLayout = findViewById(R.id.ll_re_pw_eye);
        rePasswordEyeLayout.setOnClickListener(this);

        passwordEyeIcon = findViewById(R.id.iv_pw_eye);
        // Both eye icons start closed, matching the false initial values of passwordVisible and
        // rePasswordVisible.
        passwordEyeIcon.setBackgroundResource(R.drawable.eye_off);

        rePasswordEyeIcon = findViewById(R.id.iv_re_pw_eye);
        rePasswordEyeIcon.setBackgroundResource(R.drawable.eye_off);

        passwordInput = findViewById(R.id.user_pw);
        passwordInput.addTextChangedListener(new PasswordRuleWatcher(this));
        rePasswordInput = findViewById(R.id.user_re_pw);
        rePasswordInput.addTextChangedListener(new PasswordConfirmWatcher(this));

    }


    /**
     * Created together with the instance, before onCreate runs. The eye layouts post message codes
     * to it rather than toggling the icons in onClick.
     */
    public Handler eyeToggleHandler = new MemberIdSettingHandler(this);

    /**
     * Button Click Listener
     * 버튼 클릭시 동작 정의
     */
    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberIDSettingActivity", "onClick");

        switch (v.getId()) {

            // A CheckBox has already flipped its state when onClick runs, so isChecked() gives the
            // new state.
            case R.id.btn_id_autocheck:
                //  자동 아이디 생성 체크박스
                if (autoCheckBox.isChecked()) {

                    //체크했을 때
                    autoCheckBox.setChecked(true);
                    overlapButton.setBackgroundResource(R.color.color_ff555f);
                    overlapButton.setClickable(true);
                    // Checking the box enables the duplicate check at once and requests a
                    // generated ID; applyAutoUserId fills the field when the reply arrives.
                    userIdInput.setClickable(false);

                    //아이디 자동 생성
                    generateUserId();

                } else {
                    // 체크 안했을 때
                    autoCheckBox.setChecked(false);
                    overlapButton.setBackgroundResource(R.color.color_cccccc);
                    overlapButton.setPressed(false);
                    overlapButton.setClickable(false);

                    // Unchecking clears the field and resets autoGenYn, so a later sign-up is
                    // reported as a manually chosen ID.
                    userIdInput.setText("");
                    userIdInput.setClickable(true);

                    // 아이디 자동 생성 N
                    autoGenYn = "N";
                }


                break;


            case R.id.btn_next:
                //  사용하기 버튼
                nextButton.setClickable(false);
                // The button is disabled before the check. In this class only showUserIdAvailable
                // makes it clickable again. The trimmed text is validated, so " ab12 " is checked
                // as "ab12".
                boolean isValidId = isValidUserId(userIdInput.getText().toString().trim());

                if (isValidId){
                    userIdGuideText.setVisibility(View.VISIBLE);
                    userIdErrorText.setVisibility(View.GONE);

                    // Passing the format check alone does nothing more; registration also needs a
                    // passed duplicate check and a valid, confirmed password.
                    if (idAvailable && passwordValid) {
                        registerMember();
                    }

                }else {
                    userIdGuideText.setVisibility(View.GONE);
                    userIdErrorText.setVisibility(View.VISIBLE);
                    userIdErrorText.setText("형식에 맞지 않는 아이디입니다. 다시 입력해 주세요.");
                }



                break;


            case R.id.btn_overlap:
                //  중복확인 버튼
                checkDuplicateUserId();
                break;


            // Message code 1000 marks the password field and 2000 the re-entry field; the handler
            // does the actual toggling.
            case R.id.ll_pw_eye:
                // password eye 이미지 영역 레이아웃
                eyeToggleHandler.sendEmptyMessage(1000);
                break;


            case R.id.ll_re_pw_eye:
                // re-pasword eye 이미지 영역 레이아웃
                eyeToggleHandler.sendEmptyMessage(2000);
                break;

            default:
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberIDSettingActivity", "onClick");
    }

    /**
     * 아이디 중복확인
     */
    public final void checkDuplicateUserId() {
        // Sends the trimmed ID; IdSettingResponseCallback handles the reply.
        SendDuplicatecheckUserID params = new SendDuplicatecheckUserID();
        params.setIntgrMbrId(userIdInput.getText().toString().trim());

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().duplicateCheckUserId(params), new IdSettingResponseCallback(this));
    }

    /**
     * 아이디 자동생성
     */
    public final void generateUserId() {
        // The request carries no parameters; IdSettingAutoCallback handles the generated ID.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().generateUserId(), new IdSettingAutoCallback(this));
    }


    /**
     * 회원가입
     * API 요청 보냄
     */
    public final void registerMember() {
        // ID and password are both trimmed, so spaces at either end of the password are not sent.
        SendBTQCitConvModel params = new SendBTQCitConvModel();
        params.setIntgrMbrId(userIdInput.getText().toString().trim());
        params.setIntgrMbrPwd(passwordInput.getText().toString().trim());
        params.setMbrName(userName);
        // Only the phone number is RSA-encrypted, using the server's public key. The stored public
        // key is sent in rsaPub.
        params.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumber));
        params.setRsaPub(AppPrefs.getRsaPublicKey());
        // This is "Y" only if an auto ID was applied and the box was not unchecked afterwards.
        params.setAutoGenYn(autoGenYn);

        // Unlike the other two requests, this one also passes the fragment manager to AsyncCall;
        // IdSettingLoginCallback handles the reply.
        new AsyncCall<>().enqueue(NetworkModule.beautyQAPILoginBefore().registBtqCitConv(params), new IdSettingLoginCallback(this), getSupportFragmentManager());
    }


    /**
     * Saves the login data returned with the sign-up reply and replaces this screen with
     * MainActivity.
     */
    public final void handleLoginSuccess(RegIDPWlogin paserResult) {
        LoginData response = paserResult.getResponse();

        TrackerHelper.sendLogin(response);

        // Handle auto login option
        if(response.getAutoLoginYn().equals("Y")){
            // Only the exact string "Y" turns auto login on; any other value turns it off.
            AppPrefs.setAutoLogin(true);
        }else {
            AppPrefs.setAutoLogin(false);
        }

        AppPrefs.setAutoToken(response.getToken());
        // Concatenating with "" turns the key index into text, for example 3 becomes "3".
        AppPrefs.setAutoIndex(response.getKeyIndex()+"");

        // A failure in decryptKey is only printed; the member number is still saved and navigation
        // continues.
        try {
            RSA.decryptKey(response.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Save user information
        AppPrefs.setUserNumber(String.valueOf(response.getMbrNo()));

        // Navigate to the main activity
        mainIntent = new Intent(MemberIDSettingActivity.this, MainActivity.class);
        startActivity(mainIntent);
        // finish() removes this form, so pressing back in MainActivity does not return to it.
        finish();
    }


    /**
     * 아이디 입력 조건 매칭
     */
    public static boolean isValidUserId(String input) {
        // Only the alphanumeric pattern is checked here. For example, "user01" returns true and
        // "user-01" returns false.
        return ALPHANUMERIC_ID_PATTERN.matcher(input).matches();
        // 조건(영문 대소문자 or 숫자, 길이)이 일치할 때 -> 참
        // 일치하지 않을 때 -> 거짓
    }


    /**
     * 사용가능한 아이디인 경우
     */
    public final void showUserIdAvailable(CommonResponse paserResult) {
        // Success reuses the error text view for its message and hides the guide. This is where
        // the class makes the next button clickable.
        userIdGuideText.setVisibility(View.GONE);
        userIdErrorText.setVisibility(View.VISIBLE);
        userIdErrorText.setText("사용가능한 아이디 입니다.");
        nextButton.setPressed(true);
        nextButton.setClickable(true);
    }


    /**
     * 자동생성 아이디 생성의 결과(ID)를 처리
     */
    public IDAutoVO.IDAutoResponse mResponse;

    /**
     * The reply's ID is trimmed before use. It is stored in autoUserId and written into the field,
     * and its length places the cursor at the end: a 9-character ID sets the selection to 9.
     */
    public final void applyAutoUserId(IDAutoVO paserResult) {
        mResponse = paserResult.getResponse();

        System.out.println("tester idAutoResponse.getIntgrMbrId()  :  "+mResponse.getIntgrMbrId());

        autoUserId = mResponse.getIntgrMbrId().trim();

        // setText fires the IdSettingWatcher attached in initVar, as typing would. autoGenYn
        // becomes "Y" only after this, so the watcher still sees the previous value while it runs.
        userIdInput.setText(mResponse.getIntgrMbrId().trim());
        userIdInput.setSelection(mResponse.getIntgrMbrId().trim().length());
        autoGenYn = "Y";

        // The duplicate check is enabled for the generated ID, but the user still has to press it.
        overlapButton.setBackgroundResource(R.color.color_ff555f);
        overlapButton.setPressed(true);
        overlapButton.setClickable(true);

    }


    @Override
    public void onResume() {
        // The RESUMED and STARTED pairs bracket only the superclass calls.
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }
}
