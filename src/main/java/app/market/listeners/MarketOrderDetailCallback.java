/*
 * Applies the fetched order detail to the order screen. On a server error it shows the message and
 * closes the screen; exceptions and HTTP errors are ignored.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.util.AppUtils;

/**
 * 마켓 주문 상세 조회 콜백 클래스<br/>
 * 오류 시 메시지 표시 후 화면 종료
 *
 * @category listeners
 */
public class MarketOrderDetailCallback implements AsyncCallback<MyOrderDetailRes> {

    public final MarketOrderActivity activity;

    public MarketOrderDetailCallback(MarketOrderActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(MyOrderDetailRes response) {

        // The order's odrBsenList is stored on the activity before setOrderDetail, so it is
        // already present when the detail is applied.
        MarketOrderActivity.setOrderBsenList(activity, response.response.odrBsenList);
        activity.setOrderDetail(response.response);
    }

    @Override
    public void onError(MyOrderDetailRes response) {
        AppUtils.showStyledToast(activity, response.getMessage());

        // The screen closes right after the toast, so an order whose detail cannot load is never
        // left half-shown.
        activity.finish();
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onHttpError(int code) {

    }
}
