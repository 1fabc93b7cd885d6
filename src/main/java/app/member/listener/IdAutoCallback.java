/*
 * Receives the automatic ID response for the ID/password screen. A server-side error shows its
 * message as a toast, a success is handed to the activity, and transport failures and HTTP errors
 * give no feedback.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.IDAutoVO;

import app.util.AppUtils;

/**
 * 자동 아이디 생성 응답 처리
 */
public class IdAutoCallback implements AsyncCallback<IDAutoVO> {

    public final MemberIDPWActivity activity;

    public IdAutoCallback(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(IDAutoVO response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(IDAutoVO response) {
        // The activity's static method receives both the screen and the response, so the result is
        // handled inside the activity.
        MemberIDPWActivity.deliverAutoIdResult(activity, response);
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
