/*
 * Shows one order's details and lets the user change its delivery address. newInstance stores the
 * order number in the arguments; onViewCreated reads it into orderNo and calls setupViews.
 * setupViews wires the header and notes card and requests the details through
 * MyOrderDetailCallback. The delivery-change click opens the address screen for a result, and
 * updateDeliveryInfo sends the returned address with orderNo to the server. DeliveryChangeCallback
 * then refreshes the views, so orderNo must be set before updateDeliveryInfo runs.
 */
package app.market.fragment;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.mission.MissionFragment;
import app.ui.databinding.OrderDetailBindingBase;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailFragment extends MissionFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; getBinding exposes it to DeliveryChangeCallback.
     */
    public OrderDetailBindingBase binding;
    /**
     * Read from the arguments in onViewCreated and sent as odrNo in the change request.
     */
    public String orderNo;

    public static OrderDetailBindingBase getBinding(OrderDetailFragment fragment) {
        return fragment.binding;
    }

    public static OrderDetailFragment newInstance(String orderNo) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(OrderDetailFragment.class.getSimpleName(), orderNo);
        fragment.setArguments(args);
        return fragment;
    }

    public void updateDeliveryInfo(int requestCode, int resultCode,Intent data){
        // data must be non-null and carry an InnerMemberDlplDTO under MarketAddressActivity's full
        // class name; otherwise the reads below throw NullPointerException.
        InnerMemberDlplDTO memberDlplDTO = (InnerMemberDlplDTO)data.getSerializableExtra(MarketAddressActivity.class.getName());

        // Every request field comes from the returned address except the fixed change-type code
        // "0000" and the order number.
        Map<String, String> params = new HashMap<>();
        params.put("caOrdPrdChgTpCd", "0000");
        params.put("dladDtad", memberDlplDTO.dlplDtlAddr);
        params.put("dladMnad", memberDlplDTO.dlplBscsAddr);
        params.put("dladZc", memberDlplDTO.dlplZip);
        params.put("dlvCustHpno", memberDlplDTO.dlvCustCellTphn);
        params.put("dlvCustNm", memberDlplDTO.dlvCustNm);
        params.put("dlvMsgCd", memberDlplDTO.caDlvMsgCd);
        params.put("dlvMsgCts", memberDlplDTO.dlvRqtrTxt);
        params.put("odrNo", orderNo);

        AsyncCall<CommonResponse> asyncCall = new AsyncCall<>();
        // The same DTO goes to the callback, so on success the views show exactly what was sent.
        asyncCall.enqueue(NetworkModule.encryptBeautyQAPI().chgDlvInfo(params), new DeliveryChangeCallback(this, memberDlplDTO));
    }

    public void loadOrderDetail(String orderNo) {
        AsyncCall<MyOrderDetailRes> asyncCall = new AsyncCall<>();
        // The callback is given the order number along with this fragment, and the call also
        // receives the fragment manager.
        asyncCall.enqueue(NetworkModule.encryptBeautyQAPI().myOrderDetail(orderNo), new MyOrderDetailCallback(this, orderNo), getFragmentManager());
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderDetailFragment", "onClick");
        // Only the two listed ids act; any other view routed here just records the start and end
        // events.
        switch (v.getId()) {
            case R.id.importantNotesView:
                Intent intent = new Intent(getActivity(), OrderActivity.class);
                // The launched OrderActivity receives ImportantNotesFragment's Class.toString()
                // under OrderActivity's fragment-type key.
                intent.putExtra(OrderActivity.fragmentTypeKey, ImportantNotesFragment.class.toString());
                getActivity().startActivity(intent);
                break;
            case R.id.text_order_detail_delivery_change:
                Intent addressIntent = new Intent(getContext(), MarketAddressActivity.class);
                addressIntent.putExtra("CLASS_NAME", OrderDetailFragment.class.toString());
                addressIntent.putExtra("DLPL_SN", "0");
                addressIntent.putExtra("TITLE", "배송지 변경");
                // Starting from the fragment sends the result, with request code 9000, back to
                // this fragment.
                startActivityForResult(addressIntent, 9000);
                break;
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderDetailFragment", "onClick");
    }


    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Finishes the host activity after the base class handles the event, which requires the
        // fragment to be attached.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (OrderDetailBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no listeners are wired and nothing loads; newInstance always supplies
        // them.
        if (getArguments() != null) {
            orderNo = getArguments().getString(OrderDetailFragment.class.getSimpleName());
            setupViews(view, orderNo);
        }
    }

    public final void setupViews(View view, String orderNo) {
        //트래커
        TrackerHelper.sendPageView("마이메인_주문내역조회_주문내역상세", "etc");

        // The header back button gets its own listener rather than this fragment's onClick.
        binding.commonHeader.backButton.setOnClickListener(new OrderDetailClickListener(this));

        binding.commonHeader.titleText.setText("주문내역 상세");

        binding.importantNotesCard.setOnClickListener(this);

        // This runs on every view creation, so a recreated view requests the order details again.
        loadOrderDetail(orderNo);
    }
}
