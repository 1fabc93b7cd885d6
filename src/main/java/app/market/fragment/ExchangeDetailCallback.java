/*
 * Fills the exchange detail screen when the order-detail request returns. It shows the request
 * date and order number, attaches an OrderHistoryAdapter for the ordered items, and fills in the
 * return and exchange addresses, the change reason, the combined delivery cost and the payment and
 * exchange dates. All views are reached through the fragment's static getBinding, so the
 * fragment's view must already be inflated when the reply arrives. A server error shows the
 * message and closes the host activity; HTTP errors and failures leave the screen as it is.
 */
package app.market.fragment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.market.basket.adapter.OrderHistoryAdapter;
import app.util.AppUtils;
import app.util.FormatUtils;

public class ExchangeDetailCallback implements AsyncCallback<MyOrderDetailRes>
{

	public final ExchangeDetailFragment fragment;
	public final String orderNo;

	public ExchangeDetailCallback(ExchangeDetailFragment fragment, String orderNo)
	{
		this.fragment = fragment;
		this.orderNo = orderNo;
	}

	@Override
	public void onSuccess(MyOrderDetailRes data)
	{
		// The reply's body is itself a MyOrderDetailRes, obtained through getResponse().
		MyOrderDetailRes dto = data.getResponse();

		ExchangeDetailFragment.getBinding(fragment).boldText.setText(FormatUtils.formatKoreanDate(dto.ordPrdChgReqDttm));
		ExchangeDetailFragment.getBinding(fragment).text9.setText(orderNo);

		OrderHistoryAdapter adapter = new OrderHistoryAdapter(dto);
		ExchangeDetailFragment.getBinding(fragment).recyclerView.setAdapter(adapter);

		// rtnDlplInfo and exchDlplInfo are maps read by field name. The return address fills
		// text7, text8 and text6, and the exchange address fills text3, text2, text1 and text4.
		ExchangeDetailFragment.getBinding(fragment).text7.setText(dto.rtnDlplInfo.get("dlvCustNm"));
		ExchangeDetailFragment.getBinding(fragment).text8.setText(AppUtils.formatPhoneNumber(dto.rtnDlplInfo.get("dlvCustCellTphn")));
		ExchangeDetailFragment.getBinding(fragment).text6.setText(dto.rtnDlplInfo.get("dlplBscsAddr") + "\n" + dto.rtnDlplInfo.get("dlplDtlAddr"));

		ExchangeDetailFragment.getBinding(fragment).text3.setText(dto.exchDlplInfo.get("dlvCustNm"));
		ExchangeDetailFragment.getBinding(fragment).text2.setText(AppUtils.formatPhoneNumber(dto.exchDlplInfo.get("dlvCustCellTphn")));
		ExchangeDetailFragment.getBinding(fragment).text1.setText(dto.exchDlplInfo.get("dlplBscsAddr") + "\n" + dto.exchDlplInfo.get("dlplDtlAddr"));
		ExchangeDetailFragment.getBinding(fragment).text4.setText(dto.exchDlplInfo.get("dlvRqtrTxt"));

		// The change-address header shows only when chgExchDlvInfoYn is "Y" in either case. A null
		// flag counts as no, because equalsIgnoreCase(null) is false.
		if ("Y".equalsIgnoreCase(dto.chgExchDlvInfoYn)){
			ExchangeDetailFragment.getBinding(fragment).headerText.setVisibility(View.VISIBLE);
			ExchangeDetailFragment.getBinding(fragment).headerText.setOnClickListener(new ChangeDeliveryClickListener(this));
		}
		else {
			ExchangeDetailFragment.getBinding(fragment).headerText.setVisibility(View.GONE);
		}
		
		ExchangeDetailFragment.getBinding(fragment).subtitleText.setText(dto.chgRsn);
		// Exchange and return delivery costs are added together. For example, 3000 + 3000 shows
		// 6000 and keeps text5 visible, while a total of 0 or less hides text5.
		int totalAmt = dto.exchDlcsTotalAmt + dto.rtnDlcsTotalAmt;
		ExchangeDetailFragment.getBinding(fragment).moreText.setText( AppUtils.formatNumber(totalAmt) );
		if(totalAmt > 0) ExchangeDetailFragment.getBinding(fragment).text5.setVisibility(View.VISIBLE);
		else ExchangeDetailFragment.getBinding(fragment).text5.setVisibility(View.GONE);

		ExchangeDetailFragment.getBinding(fragment).text10.setText(dto.stlmMthNm);
		// Each date goes through setDateText, which prints "-" for an empty value.
		ExchangeDetailFragment.setDateText(fragment, ExchangeDetailFragment.getBinding(fragment).text11, dto.odrStlmDttm);
		ExchangeDetailFragment.setDateText(fragment, ExchangeDetailFragment.getBinding(fragment).text12, dto.exchReqDttm);
		ExchangeDetailFragment.setDateText(fragment, ExchangeDetailFragment.getBinding(fragment).text13, dto.exchAccpDttm);
		ExchangeDetailFragment.setDateText(fragment, ExchangeDetailFragment.getBinding(fragment).text14, dto.exchCmpnDttm);
	}

	@Override
	public void onError(MyOrderDetailRes data)
	{
		AppUtils.showStyledToast(fragment.getActivity(), data.getMessage());
		fragment.getActivity().finish();
	}

	@Override
	public void onHttpError(int code)
	{
	}

	@Override
	public void onFailure(Throwable t)
	{
	}


}
