/*
 * Handles the response to an order-info registration. Success passes the result and the stored
 * mission holder to MissionViewHolder.applyOrderInfo. An error result shows its message as a
 * toast; failures and HTTP errors are ignored.
 */
package app.reward.viewholder;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.IOTweight.IOTmgmt.RegOrderInfo;

import app.util.AppUtils;

public class OrderInfoCallback implements AsyncCallback<RegOrderInfo> {
    /**
     * The holder that receives the successful result.
     */
    private final MissionViewHolder screen;

    public OrderInfoCallback(MissionViewHolder screen) {
        this.screen = screen;
    }
    @Override
    public void onError(RegOrderInfo resultObj) {
        // 주문 정보 등록 오류 메시지 표시
        AppUtils.showStyledToast(BeautyQApp.getContext(), resultObj.getMessage());
    }
    @Override
    public void onFailure(Throwable t) {
    }
    @Override
    public void onHttpError(int errorCode) {
    }
    @Override
    public void onSuccess(RegOrderInfo resultObj) {
        // 주문 정보 등록 성공 처리
        MissionViewHolder.applyOrderInfo(screen, resultObj);
    }
}
