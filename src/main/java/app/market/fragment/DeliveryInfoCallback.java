/*
 * Handles the reply to a request that changes an exchange's delivery address. On success it copies
 * the submitted address into the fragment's exchange-address views. On a server error it shows the
 * message as a toast. HTTP errors and failures leave the screen unchanged.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.util.AppUtils;

public class DeliveryInfoCallback implements AsyncCallback<CommonResponse>
{

	public final ExchangeDetailFragment fragment;
	public final InnerMemberDlplDTO address;

	public DeliveryInfoCallback(ExchangeDetailFragment fragment, InnerMemberDlplDTO address)
	{
		this.fragment = fragment;
		this.address = address;
	}

	@Override
	public void onSuccess(CommonResponse data)
	{
		// The values come from the address that was sent, not from the response. Base and detail
		// address are split by a line break, with the detail in parentheses.
		ExchangeDetailFragment.getBinding(fragment).text3.setText(address.dlvCustNm);
		ExchangeDetailFragment.getBinding(fragment).text2.setText(AppUtils.formatPhoneNumber(address.dlvCustCellTphn));
		ExchangeDetailFragment.getBinding(fragment).text1.setText(String.format("%s\n%s", address.dlplBscsAddr, "(" + address.dlplDtlAddr + ")"));
		ExchangeDetailFragment.getBinding(fragment).text4.setText(address.dlvRqtrTxt);
	}

	@Override
	public void onError(CommonResponse data)
	{
		AppUtils.showStyledToast(fragment.getActivity(), data.getMessage());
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
