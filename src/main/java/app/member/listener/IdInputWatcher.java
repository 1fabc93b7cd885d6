package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;

import app.util.DebugLog;

/**
 * 아이디 입력창의 공백을 제거하고 관련 버튼 상태를 갱신하는 TextWatcher
 */
public class IdInputWatcher implements TextWatcher {

    public final MemberIDPWActivity activity;

    public IdInputWatcher(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    /**
     * The text is trimmed and set back inside the callback, so this watcher is removed first to
     * avoid re-entering itself, and added back at the end.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //onTextChanged 인서트 무한 발생 방지를 위한 이벤트 제거
        MemberIDPWActivity.getUserIdField(activity).removeTextChangedListener(this);
        //입력된 텍스트의 시작과 끝에 공백 제거
        String userId = s.toString().trim();
        //텍스트 중간의 공백 모두 제거
        userId = userId.replaceAll(" ", "");
        // Logs the cleaned ID on every keystroke.
        DebugLog.log("xxxxxxx  " + userId);

        //공백이 입력된 경우 입력 제거된 텍스트 삽입
        if (!userId.contentEquals(s)) {
            MemberIDPWActivity.getUserIdField(activity).setText(userId);

            //셋팅 후 커서를 텍스트 마지막으로 이동
            MemberIDPWActivity.getUserIdField(activity).setSelection(userId.length());
        }

        // Any edit drops the earlier duplicate-check result, so the ID must be checked again
        // before moving on.
        MemberIDPWActivity.getUserIdErrorText(activity).setVisibility(View.GONE);
        // Any edit drops the earlier duplicate-check result, so the ID must be checked again
        // before moving on.
        MemberIDPWActivity.setIdAvailable(activity, false);

        //자동 아이디 모드가 아닐 때
        if (!MemberIDPWActivity.isAutoIdMode(activity)) {
            //아이디 글자수가 4자 이상일 때 중복확인 버튼 활성화
            if (MemberIDPWActivity.getUserIdField(activity).getText().toString().length() >= 4) {
                // The 4-character minimum is measured after spaces are removed, for example " ab c
                // d" becomes "abcd" and enables the button.
                MemberIDPWActivity.getOverlapButton(activity).setEnabled(true);
            } else {
                //아이디 글자수가 4자 미만일 때 중복확인 버튼 비활성화
                MemberIDPWActivity.getOverlapButton(activity).setEnabled(false);
            }
        }

        //비밀번호 조건 문구 갱신
        MemberIDPWActivity.requestPwNoticeUpdate(activity);
        //다음 버튼 활성화/비활성화 배경 전환
        MemberIDPWActivity.requestNextButtonUpdate(activity);
        //TextChanged 다시 활성화
        MemberIDPWActivity.getUserIdField(activity).addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * This still runs for the setText above, so the clear button follows the cleaned text.
     */
    @Override
    public void afterTextChanged(Editable s) {

        //입력된 글자가 1자 이상인 경우 지우기 버튼 활성화
        if (s.toString().length() > 0) {
            MemberIDPWActivity.getUserIdDeleteButton(activity).setVisibility(View.VISIBLE);
        } else {
            MemberIDPWActivity.getUserIdDeleteButton(activity).setVisibility(View.GONE);
        }
    }
}
