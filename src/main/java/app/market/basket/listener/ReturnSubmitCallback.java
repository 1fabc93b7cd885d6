/*
 * Receives the result of the return request. A response with saveResult set opens a success dialog
 * carrying the new change number; an unsaved one shows the server's message as an "ERROR" dialog.
 * onError shows a toast, while transport failures and HTTP errors are only logged, leaving the
 * user no visible sign.
 */
package app.market.basket.listener;

import android.util.Log;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketBasketChangeRes;

import app.util.AppUtils;

public class ReturnSubmitCallback implements AsyncCallback<MarketBasketChangeRes> {
    public final MarketBasketReturn activity;

    public ReturnSubmitCallback(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MarketBasketChangeRes res) {
        Log.i("", res + "");

        AppUtils.showStyledToast(this.activity, res.getMessage());
    }

    @Override
    public void onSuccess(MarketBasketChangeRes res) {
        Log.i("", res + "");
        if (res.getResponse().saveResult) {
            // The status string and change number passed here are what the confirm dialog
            // receives; the error branch passes null as the number.
            this.activity.showConfirmDialog("반품신청이 완료되었습니다.", "SUCCESS", res.getResponse().ordChgNo);
        } else {
            this.activity.showConfirmDialog(res.getResponse().getMessage(), "ERROR", null);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Only logged; nothing on screen changes.
        Log.i("", t + "");
    }

    @Override
    public void onHttpError(int responseCode) {
        Log.i("", responseCode + "");
    }
}
