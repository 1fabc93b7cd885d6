/*
 * Applies a server reply carrying ascdNm and csnsAscdNo to the payment card screen. On success,
 * both values are copied into the object returned by getBalanceInfo, and refreshView redraws the
 * activity. The other three callbacks change nothing.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentCardActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import java.util.Map;

public class CardAscdCallback implements AsyncCallback<ResponseMap> {

    public final CounsellorPaymentCardActivity activity;

    public CardAscdCallback(CounsellorPaymentCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        Map<String, Object> result = response.getResponse();

        // Both fields are reset to empty first. A reply that lacks a key, or a null map, therefore
        // leaves them empty rather than holding the previous card's values.
        CounsellorPaymentCardActivity.getBalanceInfo(activity).ascdNm = "";
        CounsellorPaymentCardActivity.getBalanceInfo(activity).csnsAscdNo = "";
        if(null != result && result.containsKey("ascdNm"))
            CounsellorPaymentCardActivity.getBalanceInfo(activity).ascdNm = result.get("ascdNm").toString();
        if(null != result && result.containsKey("csnsAscdNo")) {
            CounsellorPaymentCardActivity.getBalanceInfo(activity).csnsAscdNo = result.get("csnsAscdNo").toString();
        }
        CounsellorPaymentCardActivity.refreshView(activity);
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
