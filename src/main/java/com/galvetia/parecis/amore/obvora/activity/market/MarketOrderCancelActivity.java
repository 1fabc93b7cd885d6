/*
 * Order-cancel screen: onCreate requests the cancel view for the order number from the intent, and
 * CancelOrderCallback handles the reply. orderDetail and productAdapter are only assigned through
 * the static setters, so recalcAmounts and submitCancel depend on those setters having run first.
 * recalcAmounts totals the checked products, the delivery fees of seller groups that end up fully
 * cancelled and the points returned, shows them and then calls updateSubmitState, which enables
 * the cancel button only when a reason is chosen and any visible refund form is filled. Tapping
 * the cancel button builds the request from the checked products, the chosen reason and the refund
 * fields and sends cancelMulti.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailProduct;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderListInnerBsenMultiRes;
import com.galvetia.parecis.amore.obvora.net.parse.my.usercenter.ResponseCaQustTpCdList;

import app.market.basket.adapter.MarketOrderCancelAdapter;
import app.market.listeners.InputTextWatcher;
import app.market.listeners.CancelOrderCallback;
import app.market.listeners.OrderCancelCallback;
import app.market.listeners.OrderCancelClickListener;
import app.ui.databinding.OrderDetailBaseBinding;
import app.dialog.DialogHelper;
import app.util.AppUtils;
import app.util.TrackerHelper;
import app.util.DebugLog;

import io.ralvotro.core.dump.ActivityRenderData;
import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketOrderCancelActivity extends AppCompatActivity implements View.OnClickListener {
    public OrderDetailBaseBinding      binding;
    /**
     * Only read and written through getCancelRadio and setCancelRadio.
     */
    public RadioButton cancelRadio;
    public MarketOrderCancelAdapter    productAdapter;
    public MarketDetailDTO             orderDetail;
    /**
     * Stays null until initTextWatcher runs; getInputWatcher returns whatever is current.
     */
    public TextWatcher                 inputWatcher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.CREATED);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_market_order_cancel);

        binding.basketHeader.titleTextView.setText("주문취소");
        binding.basketHeader.backButton.setOnClickListener(this);

        binding.bankInfo.titleText.setText("취소 상품");

        String orderNumber = getIntent().getStringExtra("odrNo");
        loadCancelView(orderNumber);

        // Starts disabled; only updateSubmitState turns it back on.
        binding.cancelText.setEnabled(false);
        TrackerHelper.sendPageView("마이메인_주문내역조회_주문취소", "etc");
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.CREATED);
    }

    /**
     * Point remainder left over after calcPoint's per-unit share, in multiples of 10. The
     * divisions are integer. Example: usePoint 1000, qty 3 gives 1000/10/3 = 33, then 1000 - 330 * 3 =
     * 10. When p <= 1 the whole usePoint is returned.
     */
    public final int calcRestPoint(int usePoint, int productAmount) {
        // Zero or negative points or quantity give no remainder at all.
        if (usePoint <= 0 || productAmount <= 0) return 0;

        // The divisions are already integer, so Math.round changes nothing; usePoint 15 with
        // quantity 1 gives p 1 and the whole 15 comes back.
        double p = Math.round(usePoint / 10 / productAmount);
        DebugLog.log("xxxxxxxxxxxxx getRestPoint double p  " + p);
        return p > 1 ? usePoint - (int)(p) * 10 * productAmount : usePoint;
    }

    /**
     * 취소 요청 가능 여부 판단 ( submit )
     * submit button 조건에 따라 버튼활성화/비활성화
     */
    public final void updateSubmitState() {
        // Resetting to disabled first means every early return below leaves the button off.
        binding.cancelText.setEnabled(false);
        binding.cancelText.setBackgroundResource(R.drawable.bg_radius_cccccc);

        // No checked products keeps the button disabled.
        if (productAdapter != null && productAdapter.getCheckedProducts().size() == 0) {
            return;
        }

        // 1. 취소 사유에서 항목 선택
        if (null == (ResponseCaQustTpCdList.CaQustDtlTpList)binding.changeInfo.radioGroup.getTag()) {
            return;
        }

        // 2. 환불계좌 입력영역이 보일 때
        if (binding.productList.formLayout.getVisibility() == View.VISIBLE) {

            // 2-2. 예금주가 빈 값일때
            if(TextUtils.isEmpty(binding.productList.nameEdit.getText().toString())) {
                return;
            }

            // 2-3 환불계좌가 빈 값일때
            if(TextUtils.isEmpty(binding.productList.emailEdit.getText().toString())) {
                return;
            }

            // 2-4. 은행코드가 빈값일때
            if(TextUtils.isEmpty((String) binding.productList.descText.getTag())) {
                return;
            }

            // 2-5. 동의 항목이 체크되지 않았을때
            if (!binding.productList.checkBox.isChecked()) {
                return;
            }
        }

        // 3. 조건을 모두 만족하면 버튼 활성화
        binding.cancelText.setEnabled(true);
        binding.cancelText.setBackgroundResource(R.drawable.bg_radius_ff555f);
    }

    /**
     * 금액 다시 계산
     */
    public final void recalcAmounts() {
        // Requires productAdapter and orderDetail to be set already; neither is null-checked here.
        List<MarketDetailProduct> checkedList = productAdapter.getCheckedProducts();
        int cancelProductAmount = 0;
        int cancelDeliveryPrice = 0;
        int cancelPointAmount = 0;

        if (checkedList.size() > 0) {
            for (MarketDetailProduct prdRes : checkedList) {
                // Product amount is unit amount times selected quantity, e.g. 5000 × 2 = 10000.
                cancelProductAmount += prdRes.odrPrdAmt * prdRes.selQty;
                // Example: odrQty 3, chgOdrQty 1, selQty 2 means the line is now fully cancelled,
                // so the remainder from calcRestPoint is added once on top of the per-unit share.
                if (prdRes.odrQty == prdRes.chgOdrQty + prdRes.selQty)
                    // 주문수량 = 변경주문수량 + 선택수량(취소해야하는 총 수량) 즉, 주문수량 모두 취소하면 point + restPoint를 없앰
                    cancelPointAmount += calcPoint(prdRes.usePoint, prdRes.odrQty) * prdRes.selQty + calcRestPoint(prdRes.usePoint, prdRes.odrQty);
                else
                    cancelPointAmount += calcPoint(prdRes.usePoint, prdRes.odrQty) * prdRes.selQty;
            }

            // 배송비 계산 - prdBsenSn, 전체 취소할 수량이면, 배송비 ++
            for (MyOrderListInnerBsenMultiRes odrBsenList : orderDetail.mgntBsenList) {
                // Quantities are counted per delivery group matched by prdMgntBsenSn.
                int canceledQty = 0, totalQty = 0;
                // Scans all products, not only checked ones, so the group total includes lines the
                // user leaves alone; only products with mIsAllCheck add to the cancelled count.
                for (MarketDetailProduct prdRes : productAdapter.getProducts()) {
                    if (odrBsenList.prdMgntBsenSn == prdRes.prdMgntBsenSn) {
                        totalQty += prdRes.odrQty;
                        if (prdRes.mIsAllCheck)
                            canceledQty += prdRes.chgOdrQty + prdRes.selQty;

                        DebugLog.log("xxxxxxxxxxxxxx odrBsenList.prdMgntBsenSn  " + odrBsenList.prdMgntBsenSn + "  " +  prdRes.chgOdrQty  + "  prdRes.selQty  " + prdRes.selQty + " prdRes.odrQty  " + prdRes.odrQty);
                    }
                }

                // 주문수량 = 전체 취소 수량 즉, 판매업체상품 모두 취소하면 배송비를 없애줘야한다.
                if (totalQty == canceledQty) {
                    // Example: a group with products of odrQty 2 and 1, both all-checked with
                    // chgOdrQty + selQty of 2 and 1, gives 3 == 3 and its bscsDlcsAmt is refunded.
                    // A group matching no product has 0 == 0 and its fee is added too.
                    cancelDeliveryPrice += odrBsenList.bscsDlcsAmt;
                    DebugLog.log("xxxxxxxxxxxxxx cancelDeliveryPrice  " + cancelDeliveryPrice + "  odrBsenList.bscsDlcsAmt  " + odrBsenList.bscsDlcsAmt);
                }
            }
        }

        // set UI
        binding.paymentInfo.subtitleText.setText(AppUtils.formatNumber(cancelProductAmount));
        binding.paymentInfo.descriptionText.setText(AppUtils.formatNumber(cancelDeliveryPrice));
        // The minus sign is shown only for a positive point amount; zero shows as "0P".
        if (cancelPointAmount > 0)
            binding.paymentInfo.titleText.setText("-" + AppUtils.formatNumber(cancelPointAmount) + "P");
        else
            binding.paymentInfo.titleText.setText(AppUtils.formatNumber(cancelPointAmount) + "P");

        // Example: products 10000 + delivery 2500 − points 330 gives 12170.
        int total = cancelProductAmount + cancelDeliveryPrice - cancelPointAmount;
        binding.paymentInfo.boldText.setText(AppUtils.formatNumber(total));

        // Runs last so the button reflects the newly changed selection.
        updateSubmitState();
    }

    /**
     * Per-unit point share rounded down to a multiple of 10, e.g. usePoint 1000 over 3 units gives
     * 33 × 10 = 330. Together with calcRestPoint, cancelling every unit returns exactly usePoint:
     * 330 × 3 + 10 = 1000, and when this returns 0 the remainder is the whole usePoint.
     */
    public final int calcPoint(int usePoint, int productAmount) {
        if (usePoint <= 10 || productAmount <= 0) return 0;

        double p = Math.round(usePoint / 10 / productAmount);
        DebugLog.log("xxxxxxxxxxxxx getPoint double p  " + p);
        return p > 1 ? (int)(p) * 10 : 0;
    }

    public final void confirmCancel(String message, String odrNo, String nlpyCd) {
        // The listener receives the order number and nlpyCd, so the follow-up after the user
        // confirms runs there.
        DialogHelper.showAlertDialogWithTexts(getSupportFragmentManager(), message, "확인", new OrderCancelClickListener(this, odrNo, nlpyCd));
    }

    /**
     * 주문 취소
     */
    public final void submitCancel() {
        Map<String, Object> reqMap = new HashMap<>();

        // The reason tag must be non-null; updateSubmitState only enables the button once it is
        // set.
        ResponseCaQustTpCdList.CaQustDtlTpList tag = (ResponseCaQustTpCdList.CaQustDtlTpList)binding.changeInfo.radioGroup.getTag();
        reqMap.put("caImptRsnCd", tag.uppCd);        // 중분류
        reqMap.put("odrNo", orderDetail.odrNo);             // 주문번호

        // 1. 필수 파라미터
        List<Map<String, Object>> orderCancelProducts = new ArrayList<>();
        // One map per checked product; cancelAmt carries the unit amount odrPrdAmt, not the amount
        // times quantity.
        for(MarketDetailProduct val : productAdapter.getCheckedProducts()) {
            Map<String, Object> map = new HashMap<>();

            map.put("odrNo",val.odrNo);                 // 주문번호
            map.put("prdSn",val.prdSn);                 // 상품번호
            map.put("optnPrdNo",val.optnPrdNo);         // 옵션상품번호
            map.put("cancelQty",val.selQty);            // 취소 수량
            map.put("ordQty",val.odrQty);               // 주문 수량
            map.put("cancelAmt",val.odrPrdAmt);         // 주문 금액
            orderCancelProducts.add(map);
        }
        reqMap.put("orderCancelProducts", orderCancelProducts);

        // 2. 상세정보 파라미터
        reqMap.put("cancelCd", tag.cd);                  // 소분류 코드
        reqMap.put("cancelDesc", tag.cdNm);              // 소분류 텍스트

        // 3. 결제 수단
        reqMap.put("stlmMthCd", orderDetail.stlmMthCd);     // 결제 유형

        // 4. 환불계좌
        reqMap.put("refundNm", binding.productList.nameEdit.getText().toString());        // 예금주
        reqMap.put("refundBankCd", (String)binding.productList.descText.getTag());        // 은행코드 (은행명 X)
        reqMap.put("refundAccount", binding.productList.emailEdit.getText().toString());   // 계좌번호

        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().cancelMulti(reqMap), new OrderCancelCallback(this), getSupportFragmentManager());
    }

    /**
     * 주문취소 화면 조회
     */
    public final void loadCancelView(String orderNumber) {
        // The reply is handled by CancelOrderCallback, which receives this activity.
        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().cancelViewMulti(orderNumber, "1000"), new CancelOrderCallback(this), getSupportFragmentManager());
    }

    @Override
    public void onResume() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.RESUMED);
        super.onResume();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.RESUMED);
    }

    @Override
    public void onStart() {
        IMQAMpmAgent.getInstance().startRender(this, ActivityRenderData.STARTED);
        super.onStart();
        IMQAMpmAgent.getInstance().endRender(this, ActivityRenderData.STARTED);
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity",
                "onClick");
        if (view.getId() == R.id.tv_ord_cancel) {
            // The view is disabled for 1000 ms through AppUtils before the request is sent.
            AppUtils.disableClickTemporarily(view, 1000L);
            submitCancel();
        } else if (view.getId() == R.id.btn_basket_back) {
            this.finish();
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderCancelActivity", "onClick");
    }

    /**
     * Creates a new watcher bound to this activity each time it is called; attaching it to the
     * inputs happens elsewhere.
     */
    public void initTextWatcher() {
        inputWatcher = new InputTextWatcher(this);
    }

    /**
     * These static wrappers let outside code read fields, set them and trigger updateSubmitState
     * or recalcAmounts.
     */
    public static void refreshSubmitState(MarketOrderCancelActivity activity) {

        activity.updateSubmitState();
    }

    public static MarketDetailDTO getOrderDetail(MarketOrderCancelActivity activity) {

        return activity.orderDetail;
    }

    public static OrderDetailBaseBinding getBinding(MarketOrderCancelActivity activity) {

        return activity.binding;
    }

    public static MarketOrderCancelAdapter getProductAdapter(MarketOrderCancelActivity activity) {

        return activity.productAdapter;
    }


    public static void triggerRecalc(MarketOrderCancelActivity activity) {

        activity.recalcAmounts();
    }

    public static RadioButton getCancelRadio(MarketOrderCancelActivity activity) {

        return activity.cancelRadio;
    }

    public static TextWatcher getInputWatcher(MarketOrderCancelActivity activity) {

        return activity.inputWatcher;
    }

    /**
     * The only place orderDetail is assigned; it returns the stored value.
     */
    public static MarketDetailDTO setOrderDetail(MarketOrderCancelActivity activity, MarketDetailDTO orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    /**
     * The only place productAdapter is assigned, so recalcAmounts and submitCancel need this
     * called first.
     */
    public static MarketOrderCancelAdapter setProductAdapter(MarketOrderCancelActivity activity, MarketOrderCancelAdapter productAdapter) {
        activity.productAdapter = productAdapter;
        return productAdapter;
    }

    public static RadioButton setCancelRadio(MarketOrderCancelActivity activity, RadioButton cancelRadio) {
        activity.cancelRadio = cancelRadio;
        return cancelRadio;
    }

    /**
     * Delegates to confirmCancel, which shows the alert with a confirm button.
     */
    public static void showConfirm(MarketOrderCancelActivity activity, String message, String odrNo, String nlpyCd) {

        activity.confirmCancel(message, odrNo, nlpyCd);
    }
}
