/*
 * Passes an automatic ID result to the ID settings screen through notifyAutoUserId.
 */
package app.member.listener;

import com.galvetia.parecis.amore.obvora.activity.member.MemberIDSettingActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.member.IDAutoVO;

/**
 * 자동 아이디 생성 응답 처리
 */
public class IdSettingAutoCallback implements AsyncCallback<IDAutoVO> {

    public final MemberIDSettingActivity activity;

    public IdSettingAutoCallback(MemberIDSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IDAutoVO result) {
        MemberIDSettingActivity.notifyAutoUserId(activity, result);
    }

    /**
     * Unlike most callbacks here, a server error response shows no toast. It, transport failures
     * and HTTP errors all leave the screen unchanged.
     */
    @Override
    public void onError(IDAutoVO response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int statusCode) {
    }
}
