package app.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.mission.MissionFragment;
import app.ui.databinding.ProductDetailBase;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 주문취소 상세 내역 화면을 담당하는 Fragment.
 *
 * <p>주문 취소 상세 정보를 조회하여 표시한다.
 * 주문번호, 요청/결제/취소/환불 완료 시간, 금액 정보(총 구매금액, 포인트 사용,
 * 결제금액, 적립예정포인트), 결제수단, 주문 상품 목록을 포함한다.</p>
 *
 * <h3>주요 기능</h3>
 * <ul>
 *   <li>주문 상세 API 호출 및 결과 표시</li>
 *   <li>날짜를 "yyyy.MM.dd HH:mm:ss" 포맷으로 표시</li>
 *   <li>페이지뷰 트래킹 이벤트 전송</li>
 * </ul>
 */
public class OrderCancelDetailFragment extends MissionFragment implements View.OnClickListener {

    // -------------------------------------------------------------
    // 멤버 변수
    // -------------------------------------------------------------
    public ProductDetailBase binding;

    /** 바인딩 접근자 */
    public static ProductDetailBase getBinding(OrderCancelDetailFragment fragment) {
        return fragment.binding;
    }

    // -------------------------------------------------------------
    // Factory
    // -------------------------------------------------------------

    /** Factory 메서드 */
    public static OrderCancelDetailFragment newInstance(String ordNo) {
        OrderCancelDetailFragment fragment = new OrderCancelDetailFragment();

        Bundle args = new Bundle();
        // The order number is keyed by the class's simple name, and onViewCreated reads it back
        // with the same key.
        args.putString(OrderCancelDetailFragment.class.getSimpleName(), ordNo);
        fragment.setArguments(args);

        return fragment;
    }

    // -------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_cancel_detail, container, false);

        // Returns the binding's root view. onViewCreated then relies on binding being set here.
        return binding.getRoot();
    }

    /** {@inheritDoc} 인자에서 주문번호를 추출하고, 화면 구성 및 API 호출을 수행한다. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            String ordNo = getArguments().getString(OrderCancelDetailFragment.class.getSimpleName());
            // Without arguments no tracking, header setup or API call happens.
            bindViews(view, ordNo);
        }
    }

    // -------------------------------------------------------------
    // 뷰 초기화
    // -------------------------------------------------------------

    /** 화면 기본 구성 */
    public final void bindViews(View view, String ordNo) {
        TrackerHelper.sendPageView("마이메인_취소/교환/반품 조회_취소내역상세", "etc");

        binding.cardBinding.backButton.setOnClickListener(new CancelDetailClickListener(this));

        binding.cardBinding.titleText.setText("주문취소 상세 내역");

        loadOrderDetail(ordNo);
    }

    // -------------------------------------------------------------
    // API 호출
    // -------------------------------------------------------------

    /**
     * 주문 상세 조회 API 호출
     *
     * @param ordNo 주문 번호
     */
    public void loadOrderDetail(String ordNo) {
        // The change type code of a cancel (caOrdPrdChgTpCd); the server finds the member by the session.
        String mmbrNo = "1000";

        new AsyncCall<MyOrderDetailRes>()
                .enqueue(
                        NetworkModule.encryptBeautyQAPI().myChangeOrderDetail(mmbrNo, ordNo),
                        new OrderCancelDetailCallback(this, ordNo),
                        getFragmentManager()
                );
    }

    // -------------------------------------------------------------
    // 네비게이션
    // -------------------------------------------------------------

    /** {@inheritDoc} 상위 처리 후 액티비티를 종료한다. */
    @Override
    public void onDataLoaded() {
        super.onDataLoaded();

        // The host activity is finished after super, so the whole screen closes.
        getActivity().finish();
    }

    // -------------------------------------------------------------
    // UI 업데이트
    // -------------------------------------------------------------

    public static void setDateText(OrderCancelDetailFragment fragment, TextView textView, String rawDate) {
        // A static bridge so callbacks can format dates through the fragment.
        fragment.showDateText(textView, rawDate);
    }

    /** 날짜 문자열을 "yyyy.MM.dd HH:mm:ss" 포맷으로 변환하여 TextView에 표시한다. 데이터 없으면 "-" */
    public final void showDateText(TextView textView, String rawDate) {
        // An empty or null date shows "-" and is never parsed.
        if (TextUtils.isEmpty(rawDate)) {
            textView.setText("-");
        } else {
            RemainingTime time = new RemainingTime(rawDate);
            String formatTime = time.formatTarget("yyyy.MM.dd HH:mm:ss");

            textView.setText(formatTime);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(View v) {
        // Only brackets an empty timing event; the click has no other effect.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCancelDetailFragment",
                "onClick");
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderCancelDetailFragment", "onClick");
    }
}
