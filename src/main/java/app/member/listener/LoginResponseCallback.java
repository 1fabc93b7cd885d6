/*
 * Handles the ID duplicate check reply on the ID/password screen. An error shows the server
 * message in color_ff555f error text and greys out the next button; a success goes to
 * deliverDuplicateCheckResult.
 */
package app.member.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

/**
 * 아이디 확인 응답 처리
 */
public class LoginResponseCallback implements AsyncCallback<CommonResponse> {

    public final MemberIDPWActivity activity;

    public LoginResponseCallback(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CommonResponse response) {
        MemberIDPWActivity.getUserIdErrorText(activity).setVisibility(View.VISIBLE);
        // Context.getColor(int) needs API level 23 or higher.
        MemberIDPWActivity.getUserIdErrorText(activity).setTextColor(activity.getColor(R.color.color_ff555f));
        MemberIDPWActivity.getUserIdErrorText(activity).setText(response.getMessage());
        // The grey background and the loss of clicks together mark the next step as blocked after
        // a rejected ID.
        MemberIDPWActivity.getNextButton(activity).setBackgroundResource(R.color.color_cccccc);
        MemberIDPWActivity.getNextButton(activity).setClickable(false);
    }

    @Override
    public void onSuccess(CommonResponse response) {
        MemberIDPWActivity.deliverDuplicateCheckResult(activity, response);
    }

    /**
     * Failures and HTTP errors leave the form untouched.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
