/*
 * Shows the detail of one order exchange and lets the user change its delivery address.
 * newInstance stores the order number under the class's simple name. onViewCreated reads it into
 * orderNo, and initViews sets the header and calls loadOrderDetail, whose ExchangeDetailCallback
 * fills the binding. handleActivityResult later posts an address picked in MarketAddressActivity,
 * and DeliveryInfoCallback redraws the address views. Both callbacks reach the fragment only
 * through the static getBinding and setDateText helpers.
 */
package app.market.fragment;

import androidx.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.ui.databinding.ListHeaderBindingBase;
import app.mission.MissionFragment;
import app.util.RemainingTime;
import app.util.TrackerHelper;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.HashMap;
import java.util.Map;

public class ExchangeDetailFragment extends MissionFragment implements View.OnClickListener
{

	public ListHeaderBindingBase binding;
	/**
	 * Set in onViewCreated and sent as odrNo by handleActivityResult, so the view must be created
	 * before an address result arrives.
	 */
	public String orderNo;

	public static ListHeaderBindingBase getBinding(ExchangeDetailFragment fragment)
	{
		return fragment.binding;
	}

	public static ExchangeDetailFragment newInstance(String no){
		ExchangeDetailFragment f = new ExchangeDetailFragment();
		Bundle b = new Bundle();
		b.putString(ExchangeDetailFragment.class.getSimpleName(), no);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_exchange_detail, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Bundle b = getArguments();
		// Without arguments, no detail request is made.
		if (b != null)
		{
			orderNo = b.getString(ExchangeDetailFragment.class.getSimpleName());
			initViews(view, orderNo);
		}
	}

	public final void initViews(View view, String no)
	{
		TrackerHelper.sendPageView("마이메인_취소/교환/반품 조회_교환내역상세", "etc");

		binding.commonHeader.backButton.setOnClickListener(new BackClickListener(this));
		binding.commonHeader.titleText.setText("교환 상세 내역");

		loadOrderDetail(no);
	}

	// sends the address picked in MarketAddressActivity as the new exchange delivery address
	public void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		 // The picked address is read from the extra keyed by MarketAddressActivity's full class
		 // name and cast to InnerMemberDlplDTO.
		 InnerMemberDlplDTO dto = (InnerMemberDlplDTO) data.getSerializableExtra(MarketAddressActivity.class.getName());
		 Map<String, String> request = new HashMap<String, String>();
		 
		 // The change-type code is 2000, the same value loadOrderDetail passes as its status.
		 request.put("caOrdPrdChgTpCd", "2000");
		 request.put("dladDtad", dto.dlplDtlAddr);
		 request.put("dladMnad", dto.dlplBscsAddr);
		 request.put("dladZc", dto.dlplZip);
		 request.put("dlvCustHpno", dto.dlvCustCellTphn);
		 request.put("dlvCustNm", dto.dlvCustNm);
		 request.put("dlvMsgCd", dto.caDlvMsgCd);
		 request.put("dlvMsgCts", dto.dlvRqtrTxt);
		 request.put("odrNo", orderNo);

		 AsyncCall<CommonResponse> call = new AsyncCall<CommonResponse>();
		 // The DTO is also handed to the callback, so the view shows exactly the values that were
		 // sent.
		 call.enqueue(NetworkModule.encryptBeautyQAPI().chgDlvInfo(request), new DeliveryInfoCallback(this, dto));
	}

	@Override
	public void onDataLoaded()
	{
		super.onDataLoaded();
		// Closes the host activity after the base class's handling.
		getActivity().finish();
	}

	public void loadOrderDetail(String no){
		int status = 2000;
		
		AsyncCall<MyOrderDetailRes> call = new AsyncCall<MyOrderDetailRes>();
		call.enqueue(NetworkModule.encryptBeautyQAPI().myChangeOrderDetail(String.valueOf(status), no), new ExchangeDetailCallback(this, no), getFragmentManager());
	}

	public static void setDateText(ExchangeDetailFragment fragment, TextView v, String time)
	{
		fragment.setDateText(v, time);
	}
	
	/**
	 * A null or empty time prints "-". Any other value is parsed by RemainingTime and shown with
	 * the pattern yyyy.MM.dd HH:mm:ss.
	 */
	public final void setDateText(TextView v, String time){
		if (TextUtils.isEmpty(time))
			v.setText("-");
		else
		{
			RemainingTime r = new RemainingTime(time);
			v.setText(r.formatTarget("yyyy.MM.dd HH:mm:ss"));
		}
	}

	@Override
	public void onClick(View v)
	{
		// Only records a start event and an end event through IMQAMpmAgent; no other work happens
		// between them.
		IMQAMpmAgent.getInstance()
				.startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment", "onClick");
		IMQAMpmAgent.getInstance()
				.endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment", "onClick");
	}
	
}
