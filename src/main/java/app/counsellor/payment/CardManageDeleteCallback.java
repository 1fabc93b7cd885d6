/*
 * Completes a card deletion request for the card management screen. On success it shows a toast
 * saying the card was deleted, then reloads the card list through invokeLoadCardList. The three
 * error callbacks show nothing and leave the list as it is.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class CardManageDeleteCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageDeleteCallback(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast(activity, "카드가 정상적으로 삭제되었습니다.");
        CounsellorPaymentCardManageActivity.invokeLoadCardList(activity);
    }

    @Override
    public void onHttpError(int errorCode) {

    }

    @Override
    public void onError(ResponseMap response) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
