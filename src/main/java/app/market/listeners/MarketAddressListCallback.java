/*
 * Loads the member's saved delivery addresses into the address screen's adapter and limits how
 * many can be added. The add button is shown only while the list holds fewer than five addresses.
 * One error code is treated as an empty list; any other error shows the server message.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MemberDlplListRes;

import app.util.AppUtils;

/**
 * 주소록 ) 목록 콜백 클래스
 *
 * @category listeners
 */
public class MarketAddressListCallback implements AsyncCallback<MemberDlplListRes> {

    public final MarketAddressActivity activity;

    public MarketAddressListCallback(MarketAddressActivity host) {
        this.activity = host;
    }


    @Override
    public void onSuccess(MemberDlplListRes response) {
        // The adapter's items are replaced with the response list before the count is checked, so
        // the check sees the new data.
        MarketAddressActivity.getAdapter(activity).setItems(response.getResponse().dlplList);
        // Five is the limit: 4 addresses shows the add button, and 5 or more hides it.
        if (MarketAddressActivity.getAdapter(activity).getAddressCount() < 5) {
            MarketAddressActivity.getAddButton(activity).setVisibility(View.VISIBLE);
        } else {
            MarketAddressActivity.getAddButton(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(MemberDlplListRes response) {
        // "ERR_REQ_9999" is handled like an empty result: the list is cleared and the same
        // five-address check runs, so the add button can appear.
        if ("ERR_REQ_9999".equals(response.getCode())) {
            MarketAddressActivity.getAdapter(activity).clear();
            if (MarketAddressActivity.getAdapter(activity).getAddressCount() < 5) {
                MarketAddressActivity.getAddButton(activity).setVisibility(View.VISIBLE);
            } else {
                MarketAddressActivity.getAddButton(activity).setVisibility(View.GONE);
            }
        } else {
            // For any other error code the list is left unchanged.
            AppUtils.showStyledToast(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int code) {

    }
}
