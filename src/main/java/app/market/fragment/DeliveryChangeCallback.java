/*
 * Handles the server's reply to a delivery-address change for OrderDetailFragment. On success it
 * copies the submitted address, not data from the response, into the fragment's name, phone and
 * address views. On an error response it shows the server's message as a toast.
 */
package app.market.fragment;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.util.AppUtils;

public class DeliveryChangeCallback implements AsyncCallback<CommonResponse> {


    public final OrderDetailFragment fragment;
    /**
     * The address that was sent in the request, kept so the views can show it once the server
     * accepts it.
     */
    public final InnerMemberDlplDTO deliveryInfo;

    public DeliveryChangeCallback(OrderDetailFragment orderDetailFragment, InnerMemberDlplDTO deliveryInfo){
        this.fragment = orderDetailFragment;
        this.deliveryInfo = deliveryInfo;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        OrderDetailFragment.getBinding(fragment).deliveryName.setText(deliveryInfo.dlvCustNm);
        OrderDetailFragment.getBinding(fragment).deliveryPhone.setText(deliveryInfo.dlvCustCellTphn);
        // Example: basic address "12 Main St" and detail "Apt 3" show as "12 Main St" and "(Apt
        // 3)" on two lines.
        OrderDetailFragment.getBinding(fragment).deliveryAddress.setText(String.format("%s\n%s", deliveryInfo.dlplBscsAddr, "(" + deliveryInfo.dlplDtlAddr + ")"));
    }

    @Override
    public void onError(CommonResponse response) {
        AppUtils.showStyledToast(fragment.getActivity(), response.getMessage());
    }

    /**
     * Transport failures and HTTP errors leave the views showing the previous address.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
