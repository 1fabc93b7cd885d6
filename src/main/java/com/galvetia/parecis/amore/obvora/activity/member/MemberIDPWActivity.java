/*
 * Drives the sign-up step where the user picks a login ID, either typed and checked for duplicates
 * or generated by the server, then enters and re-enters a password and submits registration. Text
 * watchers built in onCreate reach back into the activity through the static get, set and request
 * helpers to toggle delete buttons, notices and the next button. Network results come back through
 * the static deliver methods, which forward to instance handlers that update the form or store
 * login data and navigate. The next button submits one of two registration requests depending on
 * whether a user name arrived in the launching intent.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import CustomTextView.NotoRegularTextView;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.galvetia.parecis.amore.obvora.net.parse.my.point.RegRegistBeautyQVO;
import com.galvetia.parecis.amore.obvora.net.request.member.SendBTQCitConvModel;
import com.galvetia.parecis.amore.obvora.net.request.member.SendDuplicatecheckUserID;
import com.galvetia.parecis.amore.obvora.net.request.member.SendRegistBeautyQModel;

import app.member.listener.IdInputWatcher;
import app.member.listener.PwClearButtonWatcher;
import app.member.listener.RePwClearButtonWatcher;
import app.member.listener.LoginResponseCallback;
import app.member.listener.RegistBeautyCallback;
import app.member.listener.IdPwLoginCallback;
import app.member.listener.PasswordVisibilityHandler;
import app.member.listener.IdAutoCallback;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.DebugLog;
import app.util.AppPrefs;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MemberIDPWActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Requires a leading ASCII letter followed by 4 to 12 letters or digits, so a whole ID is 5 to
     * 13 characters: "a1234" matches, while "1abcd" fails on its first character.
     */
    public static final Pattern idPattern = Pattern.compile("^[A-Za-z][A-Za-z0-9]{4,12}$");
    /**
     * Each of these three patterns accepts 4 to 12 characters drawn only from its one class, so
     * "abc1" matches none of them.
     */
    public static final Pattern numericPattern = Pattern.compile("^[0-9]{4,12}$");
    public static final Pattern lowerCasePattern = Pattern.compile("^[a-z]{4,12}$");
    public static final Pattern upperCasePattern = Pattern.compile("^[A-Z]{4,12}$");

    public TextView pwNotiText, rePwNotiText; // 비밀번호 자리수 텍스트
    public ImageView pwEyeView, rePwEyeView; // 비밀번호 눈 모양

    public ImageView backButton;
    public LinearLayout manualButton, autoButton;
    public ImageView manualImage, autoImage;
    public EditText userIdField;
    public NotoRegularTextView userIdErrorText;
    public LinearLayout overlapButton;
    public LinearLayout nextButton;

    public EditText pwField;
    public EditText rePwField;

    public boolean pwEyeToggled = false;
    public boolean rePwEyeToggled = false;

    public boolean idAvailable;

    public TextView overlapButtonText;
    
    public boolean    autoIdMode = false; // false = 직접 입력 , true = 자동입력
    public ProgressBar progressBar; // 프로그레스바

    public LinearLayout userIdDeleteButton;
    public LinearLayout pwDeleteButton;
    public LinearLayout rePwDeleteButton;

    /**
     * Read from the "user_name" extra and passed on unchanged to the nickname screen, separate
     * from userName, which comes from the "userName" extra.
     */
    public String certUserName; // 다음 화면으로 넘길 유저 이름

    /**
     * These two fields hold the most recent auto-ID and registration responses so their values can
     * be read after the callback has returned.
     */
    public IDAutoVO.IDAutoResponse autoIdResponse;
    public RegRegistBeautyQVO.RegistBeautyQ registBeautyQ;

    public Intent nextIntent;

    public Handler handler = new PasswordVisibilityHandler(
        this
    ); // 눈모양 클릭 이벤트 처리 (1000 = 비밀번호, 2000 = 비밀번호 재입력)

    /**
     * Both start as empty strings but are replaced by intent extras in onCreate, and those extras
     * may be null. TextUtils.isEmpty in onClick treats null and empty alike.
     */
    public String userName = "";
    public String phoneNumber = "";

    /**
     * The static helpers that follow give the listener classes access to this activity's views and
     * flags. Each one reads or writes a single field or forwards to one instance method.
     */
    public static EditText getUserIdField(MemberIDPWActivity activity) {
        return activity.userIdField;
    }

    public static NotoRegularTextView getUserIdErrorText(MemberIDPWActivity activity) {
        return activity.userIdErrorText;
    }

    public static LinearLayout getRePwDeleteButton(MemberIDPWActivity activity) {
        return activity.rePwDeleteButton;
    }

    public static EditText getRePwField(MemberIDPWActivity activity) {
        return activity.rePwField;
    }

    public static LinearLayout getNextButton(MemberIDPWActivity activity) {
        return activity.nextButton;
    }

    public static boolean isPwEyeToggled(MemberIDPWActivity activity) {
        return activity.pwEyeToggled;
    }

    public static ImageView getPwEyeView(MemberIDPWActivity activity) {
        return activity.pwEyeView;
    }

    public static boolean isRePwEyeToggled(MemberIDPWActivity activity) {
        return activity.rePwEyeToggled;
    }

    public static ImageView getRePwEyeView(MemberIDPWActivity activity) {
        return activity.rePwEyeView;
    }

    public static boolean isAutoIdMode(MemberIDPWActivity activity) {
        return activity.autoIdMode;
    }

    public static LinearLayout getOverlapButton(MemberIDPWActivity activity) {
        return activity.overlapButton;
    }

    public static void requestPwNoticeUpdate(MemberIDPWActivity activity) {
        activity.updatePwNotice();
    }

    public static void requestNextButtonUpdate(MemberIDPWActivity activity) {
        activity.updateNextButton();
    }

    public static LinearLayout getUserIdDeleteButton(MemberIDPWActivity activity) {
        return activity.userIdDeleteButton;
    }

    public static LinearLayout getPwDeleteButton(MemberIDPWActivity activity) {
        return activity.pwDeleteButton;
    }

    public static EditText getPwField(MemberIDPWActivity activity) {
        return activity.pwField;
    }

    /**
     * The deliver methods hand a parsed server response to the matching instance handler, so those
     * handlers run only when a result is delivered.
     */
    public static void deliverDuplicateCheckResult(MemberIDPWActivity activity, CommonResponse response) {
        activity.onDuplicateCheckSuccess(response);
    }

    /**
     * The setters return the value they were given, so a caller can assign the flag and test it in
     * one expression.
     */
    public static boolean setRePwEyeToggled(MemberIDPWActivity activity, boolean toggled) {
        activity.rePwEyeToggled = toggled;
        return toggled;
    }

    public static boolean setIdAvailable(MemberIDPWActivity activity, boolean available) {
        activity.idAvailable = available;
        return available;
    }

    public static void deliverRegistResult(MemberIDPWActivity activity, RegRegistBeautyQVO data) {
        activity.onRegistSuccess(data);
    }

    public static void deliverIdPwLoginResult(MemberIDPWActivity activity, RegIDPWlogin result) {
        activity.onIdPwLoginSuccess(result);
    }

    public static boolean setPwEyeToggled(MemberIDPWActivity activity, boolean toggled) {
        activity.pwEyeToggled = toggled;
        return toggled;
    }

    public static void deliverAutoIdResult(MemberIDPWActivity activity, IDAutoVO data) {
        activity.onAutoIdLoaded(data);
    }

    @Override
    public void onBackPressed() {
        // finish after super, together with a zero transition, closes the screen with no exit
        // animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }



    @Override
    public void onClick(View view) {
        // The start and end events share the same key and bracket the whole switch, so the time
        // measured covers whichever branch ran.
        IMQAMpmAgent.getInstance()
            .startEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberIDPWActivity", "onClick");
        switch (view.getId()) {
            case R.id.btn_id_manual:
                manualImage.setSelected(true);
                autoImage.setSelected(false);
                overlapButtonText.setText(getString(R.string.member_overlap_check));
                // Clearing the text fires the ID text watcher. The overlap button stays disabled
                // here until the watcher or a later step turns it back on.
                userIdField.setText("");
                overlapButton.setEnabled(false);
                userIdField.setClickable(true);
                userIdField.setFocusableInTouchMode(true);
                autoIdMode = false;
                break;
            case R.id.btn_id_auto:
                manualImage.setSelected(false);
                autoImage.setSelected(true);
                overlapButtonText.setText(getString(R.string.member_auto_check));
                userIdField.setText("");
                // In auto mode the overlap button requests a generated ID, so it is enabled at
                // once. The field stops taking touch focus so the user cannot edit the ID the
                // server returns.
                overlapButton.setEnabled(true);
                userIdField.setClickable(false);
                userIdField.setFocusableInTouchMode(false);
                userIdField.clearFocus();
                autoIdMode = true;
                break;
            case R.id.btn_back:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.btn_overlap:
                // The same button serves both modes, and its label was set when the mode was
                // chosen.
                if(autoIdMode){
                    requestGenerateUserId();
                } else {
                    checkDuplicateId();
                }
                break;
            case R.id.btn_next:
                // With no user name in the intent, a full registration is built from the
                // certification and terms screens. Otherwise the existing member is converted
                // using the supplied name and phone number.
                if (TextUtils.isEmpty(userName)) {
                    registerBeautyQ();
                } else {
                    registerBtqCitConv();
                }
                break;
            case R.id.user_id_delete:
                userIdField.setText("");
                break;
            case R.id.user_pw_delete:
                pwField.setText("");
                break;
            case R.id.user_re_pw_delete:
                rePwField.setText("");
                break;
            case R.id.iv_pw_eye:
                // The 1000 and 2000 codes must match what PasswordVisibilityHandler expects.
                handler.sendEmptyMessage(1000);
                break;
            case R.id.iv_re_pw_eye:
                handler.sendEmptyMessage(2000);
                break;
        }
        IMQAMpmAgent.getInstance()
            .endEvent("com/galvetia/parecis/amore/obvora/activity/member/MemberIDPWActivity", "onClick");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_id_pw);
    
        // The page-view label is an analytics key and is passed exactly as written.
        TrackerHelper.sendPageView(
            "시작하기_온보딩_약관동의+시작하기_온보딩_약관동의_본인인증_아이디/비밀번호생성", "etc");

        certUserName = getIntent().getStringExtra("user_name");
        userName = getIntent().getStringExtra("userName");
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        pwNotiText = findViewById(R.id.tv_pw_noti);
        rePwNotiText = findViewById(R.id.tv_re_pw_noti);
        pwEyeView = findViewById(R.id.iv_pw_eye);
        pwEyeView.setOnClickListener(this);
        rePwEyeView = findViewById(R.id.iv_re_pw_eye);
        rePwEyeView.setOnClickListener(this);

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        progressBar = findViewById(R.id.member_progressBar);
        manualButton = findViewById(R.id.btn_id_manual);
        manualImage = findViewById(R.id.btn_id_manual_image);
        autoButton = findViewById(R.id.btn_id_auto);
        autoImage = findViewById(R.id.btn_id_auto_image);
        manualButton.setOnClickListener(this);
        autoButton.setOnClickListener(this);
        manualImage.setSelected(true);
    
        userIdField = findViewById(R.id.user_id);
        userIdDeleteButton = findViewById(R.id.user_id_delete);
    
        // The watcher receives the activity and works through the static helpers above, so it must
        // be attached only after userIdField and userIdDeleteButton are bound.
        IdInputWatcher idInputWatcher = new IdInputWatcher(this);

        // id 필드 x버튼
        userIdField.setOnFocusChangeListener((v, hasFocus) -> {
            if (userIdField.getText().toString().length() > 0 && hasFocus) {
                userIdDeleteButton.setVisibility(View.VISIBLE);
            } else {
                userIdDeleteButton.setVisibility(View.GONE);
            }
        });
        userIdField.addTextChangedListener(idInputWatcher);

        userIdErrorText = findViewById(R.id.user_id_error);
        overlapButton = findViewById(R.id.btn_overlap);
        overlapButton.setOnClickListener(this);
        // The screen starts with the overlap button disabled and the next button not clickable. A
        // non-clickable next button delivers no clicks to onClick, so nothing is submitted until
        // updateNextButton enables it.
        overlapButton.setEnabled(false);
        overlapButtonText = findViewById(R.id.btn_overlap_text);
        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setClickable(false);
        pwField = findViewById(R.id.user_pw); // 비밀번호
        pwDeleteButton = findViewById(R.id.user_pw_delete);

        PwClearButtonWatcher pwClearButtonWatcher = new PwClearButtonWatcher(this);
        pwField.addTextChangedListener(pwClearButtonWatcher);
        pwField.setOnFocusChangeListener((v, hasFocus) -> {
            if (pwField.getText().toString().length() > 0 && hasFocus) {
                pwDeleteButton.setVisibility(View.VISIBLE);
            } else {
                pwDeleteButton.setVisibility(View.GONE);
            }
        });

        rePwField = findViewById(R.id.user_re_pw); // 비밀번호 재입력
        rePwDeleteButton = findViewById(R.id.user_re_pw_delete);
        // The re-entry field uses RePwClearButtonWatcher, not PwClearButtonWatcher.
        RePwClearButtonWatcher rePwClearButtonWatcher = new RePwClearButtonWatcher(this);
        rePwField.addTextChangedListener(rePwClearButtonWatcher);
        rePwField.setOnFocusChangeListener((v, hasFocus) -> {
            if (rePwField.getText().toString().length() > 0 && hasFocus) {
                rePwDeleteButton.setVisibility(View.VISIBLE);
            } else {
                rePwDeleteButton.setVisibility(View.GONE);
            }
        });

        // The delete buttons share onClick, which clears the matching field and so fires that
        // field's watcher.
        userIdDeleteButton.setOnClickListener(this);
        pwDeleteButton.setOnClickListener(this);
        rePwDeleteButton.setOnClickListener(this);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        // Running on every resume, this replays the 50-to-75 fill each time the user comes back to
        // this step.
        animateProgress(progressBar);
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    /*
     * Progress bar 업데이트
     */
    public final void animateProgress(ProgressBar progressBar) {

        // Animates the progress bar's "progress" property from 50 to 75 at a constant rate over
        // 200 ms.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 50, 75);
        progressAnimator.setDuration(200);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
    }

    public final void checkDuplicateId() {
        SendDuplicatecheckUserID requestModel = new SendDuplicatecheckUserID();
        // The ID is trimmed before it is sent, so " abc12 " is checked as "abc12".
        requestModel.setIntgrMbrId(userIdField.getText().toString().trim());
        // The result goes to LoginResponseCallback. A success reaches onDuplicateCheckSuccess
        // through deliverDuplicateCheckResult.
        new AsyncCall<CommonResponse>().enqueue(
            NetworkModule.beautyQAPILoginBefore().duplicateCheckUserId(requestModel), new LoginResponseCallback(this));
    }

    /**
     * Shows the availability message in blue, marks the ID usable, then re-evaluates the next
     * button, which may now become clickable if the password checks also pass.
     */
    public final void onDuplicateCheckSuccess(CommonResponse result) {
        userIdErrorText.setVisibility(View.VISIBLE);
        userIdErrorText.setTextColor(getColor(R.color.color_559cf6));
        userIdErrorText.setText("사용가능한 아이디 입니다.");
        idAvailable = true;
        updateNextButton();
    }


    /**
     * Builds the conversion request from the typed ID and password plus the name and phone number
     * from the intent. The result reaches onIdPwLoginSuccess through IdPwLoginCallback.
     */
    public final void registerBtqCitConv() {
        SendBTQCitConvModel model = new SendBTQCitConvModel();
        model.setIntgrMbrId(userIdField.getText().toString().trim());
        model.setIntgrMbrPwd(pwField.getText().toString().trim());
        model.setMbrName(userName);
        // The phone number is encrypted with the server's RSA public key, and the stored public key
        // is also sent.
        model.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, phoneNumber));
        model.setRsaPub(AppPrefs.getRsaPublicKey());
        // "Y" tells the server the ID was generated in auto mode, and "N" means it was typed.
        model.setAutoGenYn(autoIdMode ? "Y" : "N");
        new AsyncCall<RegIDPWlogin>().enqueue(
            NetworkModule.beautyQAPILoginBefore().registBtqCitConv(model), new IdPwLoginCallback(this), getSupportFragmentManager());
    }

    /**
     * Reads static fields set by MemberCertActivity and MemberTermsActivity, so those screens must
     * have stored their data earlier in the flow. Otherwise the request carries whatever values
     * those fields hold.
     */
    public final void registerBeautyQ() {
        SendRegistBeautyQModel model = new SendRegistBeautyQModel();

        // 회원인증 데이터
        model.setBirth(String.valueOf(MemberCertActivity.birthday));
        model.setCertNum(MemberCertActivity.certNum);
        model.setMbrName(MemberCertActivity.name);
        // The raw certification values are turned into server codes by the three converter methods
        // below.
        model.setNnfGbnCode(toNnfGbnCode(MemberCertActivity.nation));
        model.setEncCI(MemberCertActivity.encCI);
        model.setHpNo(MemberCertActivity.encPhoneNum);
        model.setRsaPub(AppPrefs.getRsaPublicKey());
        model.setSexGbnCode(toSexGbnCode(MemberCertActivity.gender));
        model.setTelecomCode(toTelecomCode(MemberCertActivity.telecomCode));

        // 아이디비밀번호 데이터
        model.setIntgrMbrId(userIdField.getText().toString().trim());
        model.setIntgrMbrPwd(pwField.getText().toString().trim());

        // 약관동의 데이터
        model.setTcatCodes("010,060,030,050");
        model.setTncAgrYns(
            MemberTermsActivity.agreeTerms1 + ","
                + MemberTermsActivity.agreeTerms2 + ","
                + MemberTermsActivity.agreeTerms3 + ","
                + MemberTermsActivity.agreeTerms4
        );
        // Terms five and six go as separate opt-in fields rather than in the joined list.
        model.setDmOptiYn(MemberTermsActivity.agreeTerms5);
        model.setSmsOptiYn(MemberTermsActivity.agreeTerms6);
        model.setAutoGenYn(autoIdMode ? "Y" : "N");

        new AsyncCall<RegRegistBeautyQVO>().enqueue(
            NetworkModule.beautyQAPILoginBefore().registBeautyQ(model), new RegistBeautyCallback(this),
            getSupportFragmentManager());
    }


    /**
     * Maps a carrier name to a two-digit code: "KTM" gives "05", and any name outside the six
     * cases falls back to "01". As with any String switch, a null argument throws
     * NullPointerException.
     */
    public final String toTelecomCode(String telecomCode) {
        String code = "";
        switch (telecomCode){
            case "SKT": code = "01";
                break;
            case "KTF": code = "02";
                break;
            case "LGT": code = "03";
                break;
            case "SKM": code = "04";
                break;
            case "KTM": code = "05";
                break;
            case "LGM": code = "06";
                break;
            default: code ="01";
        }
        return code;
    }


    /**
     * A nation value of 1 gives "02", and every other value, including 0, gives "01".
     */
    public final String toNnfGbnCode(int nation) {
        String code = nation == 1 ? "02" : "01";
        return code;
    }

    /**
     * A gender value of 1 gives "01", and every other value gives "02".
     */
    public final String toSexGbnCode(int gender) {
        String code = gender == 1 ? "01" : "02";
        return code;
    }

    /**
     * A space anywhere in the password rejects it first. After that the whole string must be 8 to
     * 16 characters and satisfy the three lookahead character-class conditions.
     */
    public static boolean isValidPassword(String password) {
        // Check if the password contains spaces
        if (password.contains(" ")) {
            return false;
        }

        String passwordRegEx = "^(?=.*[a-zA-Z0-9])"
            + "(?=.*[a-zA-Z!@#$%^&*?,./\\\\\\\\<>|_-[+]='\\\\`\\\";:~\\\\(\\\\)\\\\[\\\\]\\\\{\\\\}])"
            + "(?=.*[0-9!@#$%^&*?,./\\\\\\\\<>|_-[+]='\\\\`\\\";:~\\\\(\\\\)\\\\[\\\\]\\\\{\\\\}]).{8,16}$";
        Pattern pattern = Pattern.compile(passwordRegEx);
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }


    /**
     * The checks run in a fixed order, and the first failure greys the button and returns. For
     * example, with ID "abcd1" and password "abcdefg" (7 characters), the first test passes and
     * the ID differs from the password, but the length-8 test stops it. Only when every check
     * passes does the button turn red and clickable.
     */
    public final void updateNextButton(){
        // An ID shorter than 4 characters, or an empty one, skips every password check and
        // disables the button.
        if(!TextUtils.isEmpty(userIdField.getText().toString()) && userIdField.getText().length() >= 4){
            if (pwField.getText().toString().length() < 6) {
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }
            if(userIdField.getText().toString().equals(pwField.getText().toString())) { // 비밀번호가 id 와 같을 시
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }
            if (pwField.getText().toString().length() < 8){ // 비밀번호 자리수
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }

            // The re-entry must be at least 8 characters and match the password exactly. Letter
            // case counts.
            if (rePwField.getText().toString().length() < 8 || !pwField.getText().toString().equals(rePwField.getText().toString())){
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }

            if (!AppUtils.isValidPassword(pwField.getText().toString())){ // 비밀번호 유효성 검사
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }

            // This is tested last, so a valid password still leaves the button disabled until the
            // ID has been confirmed or generated.
            if (!idAvailable){ // 아이디 중복체크
                nextButton.setBackgroundResource(R.color.color_cccccc);
                nextButton.setClickable(false);
                return;
            }

            nextButton.setBackgroundResource(R.color.color_ff555f);
            nextButton.setClickable(true);

        } else {
            nextButton.setBackgroundResource(R.color.color_cccccc);
            nextButton.setClickable(false);
        }
    }

    public final void updatePwNotice(){
        // pw noti
        if (pwField.getText().toString().length() >= 8){
            if (AppUtils.isValidPassword(pwField.getText().toString())){
                if(userIdField.getText().toString().equals(pwField.getText().toString())) // 비밀번호가 id 와 같을 시
                    pwNotiText.setVisibility(View.VISIBLE);
                else
                    pwNotiText.setVisibility(View.GONE);
            } else
                pwNotiText.setVisibility(View.VISIBLE);
        } else {
            rePwNotiText.setVisibility(View.GONE);
        }

        // rePw noti
        if (pwField.getText().toString().length() >= 8
            && rePwField.getText().toString().length() >= 8
            && AppUtils.isValidPassword(pwField.getText().toString())){
            if(pwField.getText().toString().equals(rePwField.getText().toString()))
                rePwNotiText.setVisibility(View.GONE);
            else
                rePwNotiText.setVisibility(View.VISIBLE);
        } else {
            rePwNotiText.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the ID field with the trimmed generated ID and puts the cursor at its end. It then
     * shows the notice, hides the clear button and marks the ID usable.
     */
    public final void onAutoIdLoaded(IDAutoVO data){
        autoIdResponse = data.getResponse();

        userIdField.setText(autoIdResponse.getIntgrMbrId().trim());
        userIdField.setSelection(autoIdResponse.getIntgrMbrId().trim().length());

        userIdErrorText.setText("자동발급된 아이디는 휴대폰 번호로 보내드립니다.");
        userIdErrorText.setTextColor(getColor(R.color.color_ff555f));
        userIdErrorText.setVisibility(View.VISIBLE);
        userIdDeleteButton.setVisibility(View.GONE);

        // Because this is set after setText, any change the text watcher makes to the flag during
        // setText is overwritten.
        idAvailable = true;

        updateNextButton();
    }

    public final void requestGenerateUserId(){
        // The result goes to IdAutoCallback. A success reaches onAutoIdLoaded through
        // deliverAutoIdResult.
        new AsyncCall<IDAutoVO>().enqueue(
            NetworkModule.beautyQAPILoginBefore().generateUserId(), new IdAutoCallback(this));
    }

    /**
     * Stores the new session, then opens the nickname screen. This activity is not finished, so
     * back returns here.
     */
    public final void onRegistSuccess(RegRegistBeautyQVO data){
        if(autoIdMode){
            AppUtils.showStyledToast(this, "자동 발급된 아이디가 휴대폰 번호로 발송되었습니다.");
       }

        registBeautyQ = data.getResponse();

        // Auto-login is switched on unconditionally after registration, and the key index is
        // stored as a string.
        AppPrefs.setAutoLogin(true);
        AppPrefs.setAutoToken(registBeautyQ.getToken());
        AppPrefs.setAutoIndex("" + registBeautyQ.getKeyIndex());
        // A failure while processing the key is only printed, so navigation goes on either way.
        try {
            RSA.decryptKey(registBeautyQ.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        nextIntent = new Intent(this,
            MemberNickNameActivity.class);
        nextIntent.putExtra("user_name",
            certUserName);
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
    }


    /**
     * Sets auto-login from the response flag, where only "Y" turns it on. It stores the token, key
     * index and member number as strings, then replaces this screen with MainActivity.
     */
    public final void onIdPwLoginSuccess(RegIDPWlogin result) {
        LoginData response = result.getResponse();
        TrackerHelper.sendLogin(response);
        //autologin token discriminant
        String autoLoginYn = response.getAutoLoginYn();
        if (autoLoginYn.equals("Y")) {
            AppPrefs.setAutoLogin(true);
        } else {
            AppPrefs.setAutoLogin(false);
        }
        AppPrefs.setAutoToken(response.getToken());
        AppPrefs.setAutoIndex("" + response.getKeyIndex());
        try {
            RSA.decryptKey(response.getKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The member number is stored as a string through String.valueOf.
        AppPrefs.setUserNumber(String.valueOf(response.getMbrNo()));

        nextIntent = new Intent(this,
            MainActivity.class);
        startActivity(nextIntent);
        // Finishing here removes the sign-up step from the back stack once the main screen opens.
        finish();
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

}
