/*
 * Handles the recent-order lookup for QuestionFragment in two modes fixed at construction. Mode 1
 * is the first load, which stores the list and opens the order picker; any other mode appends a
 * further page to the picker's adapter. Error responses are shown as toasts, while failures and
 * HTTP errors do nothing.
 */
package app.my.main;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.RegOrderList;

import app.util.AppUtils;

/**
 * QuestionFragment 의 최근 주문상품 조회, 추가 조회 콜백
 */

public class OrderListCallback implements AsyncCallback<RegOrderList> {

    public final QuestionFragment fragment;
    /**
     * 1 for the first load; any other value is treated as a load-more request.
     */
    public final int mode;

    public OrderListCallback(QuestionFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onFailure(Throwable throwable) {

    }

    @Override
    public void onError(RegOrderList response) {
        // The code ERR_REQ_9999 is shown as a fixed "no recent purchases" message; any other error
        // shows the server's own message.
        if ("ERR_REQ_9999".equals(response.getCode())) {
            AppUtils.showStyledToast(fragment.getActivity(), "최근에 구매하신 상품이 없습니다.");
        } else {
            AppUtils.showStyledToast(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void onSuccess(RegOrderList response) {
        if (this.mode == 1) { //최근 주문상품 조회
            fragment.setOrderList(response.getResponse().getMyOrderList());
            // Checks fragment.orderList after the setter, so an empty first page gives the toast
            // instead of an empty picker.
            if (fragment.orderList.size() > 0) {
                fragment.showOrderList(fragment.orderList);
            } else {
                AppUtils.showStyledToast(fragment.getActivity(), "최근에 구매하신 상품이 없습니다.");
            }
        } else { //최근 주문상품 추가 조회
            fragment.orderAdapter.addItems(response.getResponse().getMyOrderList());
        }
    }

    @Override
    public void onHttpError(int response) {

    }

}
