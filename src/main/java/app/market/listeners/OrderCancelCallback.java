/*
 * Turns the order-cancel response into a confirmation dialog on the cancel screen. If the save
 * succeeded, it shows a fixed message with status "SUCCESS" and the change number. Otherwise it
 * shows the server message with status "ERROR" and no number. Server-reported errors become a
 * toast.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderCancelActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketChangeRes;

import app.util.AppUtils;

public class OrderCancelCallback implements AsyncCallback<MarketBasketChangeRes> {

    public final MarketOrderCancelActivity activity;
    public OrderCancelCallback(MarketOrderCancelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MarketBasketChangeRes t) {

        // getResponse() is dereferenced with no null check, so a body without a response throws
        // here.
        if(t.getResponse().saveResult) // 주문 취소 성공!
        {
            MarketOrderCancelActivity.showConfirm(activity, "주문이 취소되었습니다.", "SUCCESS", t.getResponse().ordChgNo);

        }else // 주문 취소 실패!
        {
            // A null change number goes with "ERROR". OrderCancelClickListener, which takes the
            // same kind of status, does not use the number in its "ERROR" path.
            MarketOrderCancelActivity.showConfirm(activity, t.getResponse().getMessage(), "ERROR", null);
        }
    }

    @Override
    public void onError(MarketBasketChangeRes t) {
        AppUtils.showStyledToast(activity,t.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
