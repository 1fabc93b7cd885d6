/*
 * Handles the response to a mission-change request, keeping the sent DTO for use on success.
 * Success acts only when the request's detail type code is "0401": it starts the activity's coin
 * animator and toasts the returned text followed by a fixed message. Error responses toast the
 * server message. Failures and HTTP errors are ignored.
 */
package app.friendinvitation.listeners;

import com.galvetia.parecis.amore.obvora.activity.my.friendInvitation.FriendInvitationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.util.AppUtils;

/**
 * 리워드 클로버 지급 콜백
 */
public class MissionChangeCallback implements AsyncCallback<ResponseText> {

    public final FriendInvitationActivity activity;
    /**
     * The request's type code, not the response, decides whether a success is announced.
     */
    public final RequestMissionChangeDTO request;

    public MissionChangeCallback(final FriendInvitationActivity activity, final RequestMissionChangeDTO request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onSuccess(ResponseText vo) {
        /* 클로버 지급 시 애니메이션 시작 */
        if ("0401".equals(request.getMssnPyCnDtlTyCd())) {
            FriendInvitationActivity.getCoinAnimator(activity).start();

            AppUtils.showStyledToast(activity, vo.getText() + " 클로버가 지급되었습니다.");
        }
    }

    @Override
    public void onError(ResponseText vo) {
        AppUtils.showStyledToast(activity, vo.getMessage());
    }

    @Override
    public void onFailure(Throwable error) {
    }

    @Override
    public void onHttpError(int status) {
    }
}
