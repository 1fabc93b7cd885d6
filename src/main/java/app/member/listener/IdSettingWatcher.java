/*
 * Resets the ID settings screen whenever the ID text changes: the guide text returns, errors
 * disappear and the next button stays locked until a new check. The check button becomes active
 * once the ID reaches four characters. If an automatic ID was filled in and the typed length no
 * longer matches it, the auto state is cleared, including the autoGenYn flag held statically on
 * the activity class.
 */
package app.member.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;

/**
 * 아이디 입력 변경 시 안내 문구와 버튼 상태를 갱신하는 TextWatcher
 */
public class IdSettingWatcher implements TextWatcher {

    public final MemberIDSettingActivity activity;

    public IdSettingWatcher(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        MemberIDSettingActivity.getUserIdGuideText(activity).setVisibility(View.VISIBLE);
        MemberIDSettingActivity.getUserIdErrorText(activity).setVisibility(View.GONE);

        // Any edit voids an earlier successful check, so the next button is locked again on every
        // change.
        MemberIDSettingActivity.getNextButton(activity).setPressed(false);
        MemberIDSettingActivity.getNextButton(activity).setClickable(false);

        int inputlen = MemberIDSettingActivity.getUserIdInput(activity).getText().toString().length();

        // Four characters is the threshold. "abc" leaves the check button color_cccccc and
        // unclickable, while "abcd" turns it color_ff555f and clickable.
        if (inputlen >= 4) {
            MemberIDSettingActivity.getOverlapButton(activity).setBackgroundResource(R.color.color_ff555f);
            //중복확인 버튼 클릭 가능하도록
            MemberIDSettingActivity.getOverlapButton(activity).setPressed(true);
            MemberIDSettingActivity.getOverlapButton(activity).setClickable(true);
        } else {
            MemberIDSettingActivity.getOverlapButton(activity).setBackgroundResource(R.color.color_cccccc);
            MemberIDSettingActivity.getOverlapButton(activity).setPressed(false);
            MemberIDSettingActivity.getOverlapButton(activity).setClickable(false);
        }

        //아이디 입력 이벤트가 발생하여 전체 초기화
        if((MemberIDSettingActivity.getAutoUserId(activity).length() != 0) && ( (MemberIDSettingActivity.getAutoUserId(activity).length() > MemberIDSettingActivity.getUserIdInput(activity).length()) | (MemberIDSettingActivity.getAutoUserId(activity).length() < MemberIDSettingActivity.getUserIdInput(activity).length()))){
            // Only a change in length triggers this. With an auto ID of "abcd1234" (8 characters),
            // deleting one character gives 7, which clears the stored ID, unchecks the box and
            // sets autoGenYn to "N".
            MemberIDSettingActivity.setAutoUserId(activity, "");
            MemberIDSettingActivity.getAutoCheckBox(activity).setChecked(false);
            MemberIDSettingActivity.autoGenYn = "N";
            MemberIDSettingActivity.getNextButton(activity).setPressed(false);
            MemberIDSettingActivity.getNextButton(activity).setClickable(false);
        }
    }
}
