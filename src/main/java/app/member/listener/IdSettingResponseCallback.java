/*
 * Handles the ID check reply on the ID settings screen. On error it swaps the guide text for the
 * server message and locks the next button; on success it hands the response to
 * notifyUserIdAvailable.
 */
package app.member.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

/**
 * 아이디 확인 응답 처리
 */
public class IdSettingResponseCallback implements AsyncCallback<CommonResponse> {

    public final MemberIDSettingActivity activity;

    public IdSettingResponseCallback(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse response) {
        //에러 발생시 아이디 안내문구를 숨김처리
        MemberIDSettingActivity.getUserIdGuideText(activity).setVisibility(View.GONE);
        //에러 메세지 출력
        MemberIDSettingActivity.getUserIdErrorText(activity).setVisibility(View.VISIBLE);
        // The error text comes straight from the message in the server response.
        MemberIDSettingActivity.getUserIdErrorText(activity).setText(response.getMessage());

        // The button is made both unpressed and unclickable, so the user cannot move on after a
        // rejected ID until a later check succeeds.
        MemberIDSettingActivity.getNextButton(activity).setPressed(false);
        MemberIDSettingActivity.getNextButton(activity).setClickable(false);

    }

    @Override
    public void onSuccess(CommonResponse response) {
        MemberIDSettingActivity.notifyUserIdAvailable(activity, response);
    }

    /**
     * Failures and HTTP errors change nothing on screen.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
