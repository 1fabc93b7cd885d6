package app.market.fragment;

import com.google.gson.Gson;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.builder.PurchaseBuilder;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.OrderDetailMultiResInnerOdrPrdList;
import com.galvetia.parecis.amore.obvora.net.parse.market.PaymentOrderDetailMultiReq;

import app.mission.MissionFragment;
import app.ui.databinding.CompleteOrderBindingBase;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.Map;

/**
 * 주문완료 결과 확인 화면을 담당하는 Fragment.
 *
 * <p>결제 결과 JSON을 Map으로 파싱하여 주문 정보를 표시하고,
 * 하단 버튼(상세주문내역, 다른 상품 구경)을 통해 화면 이동을 수행한다.
 * 헤더 백버튼은 표시하지 않는다.</p>
 *
 * <h3>표시 항목</h3>
 * <ul>
 *   <li>주문번호</li>
 *   <li>총 결제 금액, 총 상품 갯수, 포인트 사용</li>
 *   <li>결제 수단 정보 (결제수단 코드 "02"이면 은행명/계좌/입금기한)</li>
 *   <li>적립 포인트</li>
 * </ul>
 *
 * <h3>주요 기능</h3>
 * <ul>
 *   <li>상세주문내역: "FMYH023" 화면 URL + `odrNo` 쿼리로 이동</li>
 *   <li>다른 상품 구경: `AppUtils.openMyPage("FSHP001" + "&refresh=true")` + `e().finish()`</li>
 *   <li>구매 트래킹 데이터 전송</li>
 * </ul>
 *
 * @see CompleteOrderBindingBase
 * @see RemainingTime
 */
public class OrderCompleteFragment extends MissionFragment implements View.OnClickListener {

    // -------------------------------------------------------------
    // 멤버 변수
    // -------------------------------------------------------------

    public CompleteOrderBindingBase binding;

    /**
     * The raw payment JSON also comes in through the arguments. This field is never assigned from
     * them.
     */
    public String paymentResult = "";

    // 주문 생성 request
    public PaymentOrderDetailMultiReq orderRequest;

    // 주문 생성 결과
    public Map orderMap;

    /** 파싱된 주문 결과 맵 (총 결제금액, 결제수단, 주문번호, 적립 포인트 등) */
    public static Map getOrderMap(OrderCompleteFragment fragment) {
        return fragment.orderMap;
    }

    /** 결제 요청으로 전송한 주문 요청 모델 */
    public static PaymentOrderDetailMultiReq getOrderRequest(OrderCompleteFragment fragment) {
        return fragment.orderRequest;
    }

    // -------------------------------------------------------------
    // Factory / Lifecycle
    // -------------------------------------------------------------

    /** Factory 메서드 */
    public static OrderCompleteFragment newInstance(String paymentResult, PaymentOrderDetailMultiReq orderRequst) {
        OrderCompleteFragment fragment = new OrderCompleteFragment();
        Bundle args = new Bundle();
        args.putString("paymentResult", paymentResult);
        args.putSerializable("paymentModel", orderRequst);
        fragment.setArguments(args);

        return fragment;
    }

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_complete, container, false);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment", "onClick");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCompleteFragment", "onClick");
    }

    /** {@inheritDoc} 쇼핑 화면을 새로고침 파라미터와 함께 연 뒤 화면 종료한다. */
    @Override
    public void onDataLoaded() {
        // Same navigation as the "browse other products" button: open the shop with refresh, then
        // close.
        AppUtils.openMyPage(getActivity(), "FSHP001" + "&refresh=true");

        getActivity().finish();
    }

    /** {@inheritDoc} 주문 결과 데이터를 추출하여 주문 상세를 바인딩한다. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden so the user cannot go back into the finished payment flow.
        binding.commonHeader.backButton.setVisibility(View.GONE);

        binding.commonHeader.titleText.setText("주문완료");

        if (getArguments() != null) {

            String paymentJson = getArguments().getString("paymentResult");

            // A parse into a raw Map. Every later get(...).toString() throws if that key is
            // missing or null.
            Map orderResult = new Gson().fromJson(paymentJson, Map.class);

            orderMap = orderResult;
            orderRequest = (PaymentOrderDetailMultiReq) getArguments().getSerializable("paymentModel");

            bindOrderDetail(view);

            TrackerHelper.sendPageView("마켓메인_주문하기_주문완료", "prd");
        }
    }

    /** 주문번호, 금액, 결제 수단, 적립 포인트를 바인딩하고 버튼 리스너 설정 및 구매 트래킹을 전송한다. */
    public final void bindOrderDetail(View view) {

        //주문번호
        binding.completeSavePoint.setText("주문번호 : " + orderMap.get("odrNo"));

        //총 결제 금액
        binding.completeSavePointText.setText(AppUtils.formatNumberString(orderMap.get("totalStlmAmt").toString()));

        //총 상품 갯수
        binding.completeCnt.setText(AppUtils.formatNumberString(orderMap.get("orderProductTotalCnt").toString()) + "개");
        binding.completeCntView.setOnClickListener(new OrderProductClickListener(this));

        //포인트 사용
        binding.completeTotalUseBpnt.setText("-" + AppUtils.formatNumberString(orderMap.get("totalUseBpnt").toString()) + "P");

        //결제 수단
        if ("02".equalsIgnoreCase(orderMap.get("stlmMthCd").toString())) {
            binding.completePrice.setText(orderMap.get("stlmMthNm").toString());

            binding.completeOdrNo.setVisibility(View.VISIBLE);
            binding.completeOdrNo.setText(orderMap.get("bankNm").toString() + " " + orderMap.get("acnoEncr").toString());

            binding.pointLayout.setVisibility(View.VISIBLE);

            // The deadline shows the date only, for example "입금기한 2024.01.31 까지".
            RemainingTime rtime = new RemainingTime(orderMap.get("expireDate").toString());
            binding.completeExpireDate.setText("입금기한 " + rtime.formatTarget("yyyy.MM.dd") + " 까지");
        } else {
            binding.completePrice.setText(orderMap.get("stlmMthNm").toString() + " : 결제완료");
            //결제수단 코드가 "02"가 아니면 계좌 정보 숨김
            binding.completeOdrNo.setVisibility(View.GONE);
            binding.pointLayout.setVisibility(View.GONE);
        }

        //적립 포인트
        binding.completeStlmMthNm.setText(AppUtils.formatNumberString(orderMap.get("totalAcmlBpnt").toString()) + "P");

        int totalAcmlBpnt = 0;
        try {
            // A value that does not parse, such as a decimal string, leaves 0, which hides the
            // points row. The text above it is still set.
            totalAcmlBpnt = Integer.parseInt(orderMap.get("totalAcmlBpnt").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (0 < totalAcmlBpnt) {//적립 포인트가 있는 경우에만 표시
            binding.completeStlmLayout.setVisibility(View.VISIBLE);
        } else {
            binding.completeStlmLayout.setVisibility(View.GONE);
        }

        //상세주문내역
        binding.completeBottomBtn1.setOnClickListener(new OrderDetailLinkClickListener(this));

        // 다른상품구경
        binding.completeBottomBtn2.setOnClickListener(new ShopRefreshClickListener(this));

        // 구매 트래킹 정보 전달
        PurchaseBuilder pcb = new PurchaseBuilder();

        pcb.addDimension("33", orderMap.get("stlmMthNm").toString()); //결제수단

        // Dimension 34 is always sent empty.
        pcb.addDimension("34", "");

        pcb.addMetric("3", 0.0);
        pcb.addMetric("4", 0.0);
        // Parsed as a double, so it accepts a decimal string as well as an integer.
        pcb.addMetric("5", Double.valueOf(orderMap.get("totalUseBpnt").toString()).doubleValue());//포인트 사용
        pcb.addMetric("9", 0.0);
        pcb.addMetric("10", 0.0);
        // Amounts come from the request model here, while revenue below comes from the result map.
        pcb.addMetric("11", orderRequest.totalStlmAmt);    //결제금액
        pcb.addMetric("12", orderRequest.totalLprcAmt);

        ((PurchaseBuilder) pcb.setTitle("주문완료")//화면명
                .setBreadCrumbTrail("구매하기>주문완료")
                .setPageType("prd"))
                .setCurrencyCode("KRW");
        // Parsed as a double first, so a decimal string such as "12000.0" is accepted.
        pcb.setRevenue(Double.valueOf(orderMap.get("totalStlmAmt").toString()).longValue());

        pcb.setOrderNo(orderMap.get("odrNo").toString());

        for (OrderDetailMultiResInnerOdrPrdList p : orderRequest.orderProductList) {
            // The category is sent as "upper_lower", for example "Skin_Toner".
            pcb.addProduct("" + p.prdSn,//prdSn
                    p.prdNm,//prdName
                    p.brndNm,//brndName
                    p.uppPrdCtgNm + "_" + p.prdCtgNm,//prdCtgName
                    p.salPrc,//salPrc
                    p.lprcAmt,//lprcAmt
                    p.optnPrdNm,//optnName
                    "",//cstm1
                    p.odrQty);//quantity
        }

        DebugLog.logWithValue("PurchaseBuilder", pcb, PurchaseBuilder.class);

        AmoreTracker.getInstance().sendTrackingData(pcb.build());
    }
}
