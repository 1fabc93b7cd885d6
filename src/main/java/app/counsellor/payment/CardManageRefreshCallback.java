/*
 * Reloads the card list on the card management screen after a request succeeds. Error responses,
 * failures and HTTP errors leave the screen unchanged.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class CardManageRefreshCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageRefreshCallback(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        // The reload runs only here, after the server reports success, and goes through the
        // activity's static helper.
        CounsellorPaymentCardManageActivity.invokeLoadCardList(activity);
    }

    @Override
    public void onError(ResponseMap response) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }
}
