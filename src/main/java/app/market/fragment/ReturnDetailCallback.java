/*
 * Fills the return detail screen from the order-detail reply. It shows the request date and order
 * number, the ordered items through OrderHistoryAdapter, the order, delivery, point and payment
 * totals, the return address and reason, the return delivery cost and five dates. A server error
 * shows the message and closes the host activity; HTTP errors and failures change nothing.
 */
package app.market.fragment;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.market.basket.adapter.OrderHistoryAdapter;
import app.util.AppUtils;
import app.util.FormatUtils;

public class ReturnDetailCallback implements AsyncCallback<MyOrderDetailRes>
{

	public final ReturnDetailFragment fragment;
	public final String num;

	public ReturnDetailCallback(ReturnDetailFragment fragment, String num)
	{
		this.fragment = fragment;
		this.num = num;
	}

	@Override
	public void onSuccess(MyOrderDetailRes data)
	{
		MyOrderDetailRes dto = data.getResponse();

		// amountText gets the request date, and methodNameText gets the order number passed in.
		ReturnDetailFragment.getBinding(fragment).amountText.setText(FormatUtils.formatKoreanDate(dto.ordPrdChgReqDttm));
		ReturnDetailFragment.getBinding(fragment).methodNameText.setText(num);

		OrderHistoryAdapter adapter = new OrderHistoryAdapter(dto);
		ReturnDetailFragment.getBinding(fragment).recyclerView.setAdapter(adapter);

		
		// Order total, order delivery cost, used points and payment total go into addressText,
		// nameText, phoneText and reasonText, in that order.
		ReturnDetailFragment.getBinding(fragment).addressText.setText(AppUtils.formatNumberString(dto.odrTotalAmt));
		ReturnDetailFragment.getBinding(fragment).nameText.setText(AppUtils.formatNumberString(dto.odrDlcsTotalAmt));
		// Used points get a leading minus sign and a trailing P, so 1500 shows as "-" +
		// formatNumber(1500) + "P".
		ReturnDetailFragment.getBinding(fragment).phoneText.setText("-"+AppUtils.formatNumber(dto.odrPtUsgTotalAmt)+"P");
		ReturnDetailFragment.getBinding(fragment).reasonText.setText(AppUtils.formatNumberString(dto.stlmTotalAmt));

		// Return address: recipient name, formatted phone, and the base and detail address joined
		// by a line break.
		ReturnDetailFragment.getBinding(fragment).totalAmountText.setText(dto.rtnDlplInfo.get("dlvCustNm"));
		ReturnDetailFragment.getBinding(fragment).chargeNameText.setText(AppUtils.formatPhoneNumber(dto.rtnDlplInfo.get("dlvCustCellTphn")));
		ReturnDetailFragment.getBinding(fragment).addressDetailText.setText(dto.rtnDlplInfo.get("dlplBscsAddr") + "\n" + dto.rtnDlplInfo.get("dlplDtlAddr"));
		ReturnDetailFragment.getBinding(fragment).requestText.setText(dto.chgRsn);

		ReturnDetailFragment.getBinding(fragment).cellPhoneText.setText(AppUtils.formatNumber(dto.rtnDlcsTotalAmt));
		// deliveryText shows only for a positive return delivery cost; zero or less hides it.
		if(dto.rtnDlcsTotalAmt > 0) ReturnDetailFragment.getBinding(fragment).deliveryText.setVisibility(View.VISIBLE);
		else ReturnDetailFragment.getBinding(fragment).deliveryText.setVisibility(View.GONE);

		ReturnDetailFragment.getBinding(fragment).methodDate1Text.setText(dto.stlmMthNm);
		// Each date prints "-" when empty, through setDateText.
		ReturnDetailFragment.setDateText(fragment, ReturnDetailFragment.getBinding(fragment).methodDate2Text, dto.odrStlmDttm);
		ReturnDetailFragment.setDateText(fragment, ReturnDetailFragment.getBinding(fragment).methodDate3Text, dto.rtnReqDttm);
		ReturnDetailFragment.setDateText(fragment, ReturnDetailFragment.getBinding(fragment).methodDate4Text, dto.rtnAccpDttm);
		ReturnDetailFragment.setDateText(fragment, ReturnDetailFragment.getBinding(fragment).dateText, dto.rtnCmpnDttm);
		ReturnDetailFragment.setDateText(fragment, ReturnDetailFragment.getBinding(fragment).numberText, dto.rfmnCmplDttm);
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
