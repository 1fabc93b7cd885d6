/*
 * Handles the sign-up registration reply on the ID/password screen. An error response shows its
 * message as a styled toast, and a success passes to deliverRegistResult.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDPWActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.point.RegRegistBeautyQVO;

import app.util.AppUtils;

/**
 * 가입 등록 응답 처리
 */
public class RegistBeautyCallback implements AsyncCallback<RegRegistBeautyQVO> {

    public final MemberIDPWActivity activity;

    public RegistBeautyCallback(MemberIDPWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(RegRegistBeautyQVO response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(RegRegistBeautyQVO response) {
        MemberIDPWActivity.deliverRegistResult(activity, response);
    }

    /**
     * Failures and HTTP errors produce no message and no change of state on the screen.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
