/*
 * Applies a server reply carrying ascdNm and csnsAscdNo to the card management screen through
 * setNickname and setCardId, then calls invokeRefreshView to redraw. The HTTP-error, error and
 * failure callbacks leave both values and the view untouched.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardManageActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import java.util.Map;

public class CardManageAscdCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentCardManageActivity activity;

    public CardManageAscdCallback(CounsellorPaymentCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        Map<String, Object> result = response.getResponse();


        // Both values are cleared before the key checks. A null map or a missing key therefore
        // yields an empty string instead of the earlier card's value.
        CounsellorPaymentCardManageActivity.setNickname(activity, "");
        CounsellorPaymentCardManageActivity.setCardId(activity, "");
        if(null != result && result.containsKey("ascdNm"))
            CounsellorPaymentCardManageActivity.setNickname(activity, result.get("ascdNm").toString());
        if(null != result && result.containsKey("csnsAscdNo")) {
            CounsellorPaymentCardManageActivity.setCardId(activity, result.get("csnsAscdNo").toString());
        }
        CounsellorPaymentCardManageActivity.invokeRefreshView(activity);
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
