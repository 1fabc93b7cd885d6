/*
 * Reports a granted clover reward: on success it shows a toast made of the response text followed
 * by a fixed suffix, while server errors, failures and HTTP errors are ignored here.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.util.AppUtils;

public class ClaimCallback implements AsyncCallback<ResponseText> {
    public final ContentDetailActivity activity;
    public ClaimCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onSuccess(ResponseText result) {
        // The response text is shown ahead of the suffix, so it is expected to carry the granted
        // amount.
        AppUtils.showStyledToast(activity, result.getText() + " 클로버가 지급되었습니다.");
    }

    @Override
    public void onError(ResponseText result) {}
    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
