/*
 * Fills the order cancel detail screen from an order detail response. onSuccess copies dates,
 * amounts, the payment method and three status times into the fragment's binding, then attaches a
 * list adapter built from the same response. onError shows the server message and closes the host
 * activity. The fragment and order number are fixed at construction and only read afterward. Each
 * field fetches the binding again through the fragment's static accessor, so every write depends
 * on that accessor returning the current view binding.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.market.basket.adapter.OrderHistoryAdapter;
import app.util.AppUtils;
import app.util.FormatUtils;

/** 주문 상세 조회 콜백 */
public class OrderCancelDetailCallback implements AsyncCallback<MyOrderDetailRes> {

    /**
     * Target screen: its binding receives every value, and its activity is used by onError.
     */
    public final OrderCancelDetailFragment fragment;
    /**
     * Shown in the order number field exactly as passed in; no field of the response is used for
     * it.
     */
    public final String orderNo;

    public OrderCancelDetailCallback(OrderCancelDetailFragment fragment, String orderNo) {
        this.fragment = fragment;
        this.orderNo = orderNo;
    }

    @Override
    public void onSuccess(MyOrderDetailRes response) {
        // All fields are read from the unwrapped inner response, not from the outer object.
        MyOrderDetailRes res = response.getResponse();

        // 변경 요청 일시
        OrderCancelDetailFragment.getBinding(fragment).nameText.setText(FormatUtils.formatKoreanDate(res.ordPrdChgReqDttm));
        // "주문번호"
        OrderCancelDetailFragment.getBinding(fragment).pointText.setText(orderNo);
        // "총 구매금액"
        OrderCancelDetailFragment.getBinding(fragment).headingText.setText(AppUtils.formatNumberString(res.odrTotalAmt));
        // No label is set for this amount. It shows the delivery total in the same number format.
        OrderCancelDetailFragment.getBinding(fragment).brandText.setText(AppUtils.formatNumberString(res.odrDlcsTotalAmt));
        //"포인트 사용"
        OrderCancelDetailFragment.getBinding(fragment).saleText.setText("- " + AppUtils.formatNumber(res.odrPtUsgTotalAmt) + "P");
        //"결제 금액"
        OrderCancelDetailFragment.getBinding(fragment).sellerText.setText(AppUtils.formatNumberString(res.stlmTotalAmt));
        //"적립 예정 포인트"
        OrderCancelDetailFragment.getBinding(fragment).reviewText.setText("+ " + AppUtils.formatNumber(res.savePoint) + "P");
        //"결제 수단"
        OrderCancelDetailFragment.getBinding(fragment).countText.setText(res.stlmMthNm);
        //"결제 시간"
        OrderCancelDetailFragment.setDateText(fragment, OrderCancelDetailFragment.getBinding(fragment).stockText, res.odrStlmDttm);
        //"취소 시간"
        OrderCancelDetailFragment.setDateText(fragment, OrderCancelDetailFragment.getBinding(fragment).benefitText, res.odrCnlDttm);
        //"환불 완료 시간"
        OrderCancelDetailFragment.setDateText(fragment, OrderCancelDetailFragment.getBinding(fragment).ingredientText, res.rfmnCmplDttm);

        // The adapter takes the whole inner response, so the item rows come from the same object
        // as the summary fields above.
        OrderHistoryAdapter adapter = new OrderHistoryAdapter(res);
        OrderCancelDetailFragment.getBinding(fragment).listView.setAdapter(adapter);
    }

    @Override
    public void onError(MyOrderDetailRes errorResponse) {
        // Any API error shows the server message and then closes the whole activity, not just this
        // screen.
        AppUtils.showStyledToast(fragment.getActivity(), errorResponse.getMessage());
        // Runs right after the toast. Both lines call getActivity, so both rely on the fragment
        // still being attached when the error arrives.
        fragment.getActivity().finish();
    }

    /**
     * Network failures and HTTP errors are ignored, so the screen stays showing its empty layout.
     */
    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int responseCode) {
    }
}
