/*
 * Handles the counselor inquiry submission: a server error shows its message as a toast and leaves
 * the screen open for another try, while success shows a confirmation toast and finishes
 * PrdctInqryActivity. Failures and HTTP errors are ignored.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public class InquiryCallback implements AsyncCallback<ResponseMap> {
    public final PrdctInqryActivity activity;
    public InquiryCallback(PrdctInqryActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseMap result) {
        AppUtils.showStyledToast(activity, result.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap result) {
        AppUtils.showStyledToast(activity, "전문 카운셀러가 곧 연락드리겠습니다.");
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
