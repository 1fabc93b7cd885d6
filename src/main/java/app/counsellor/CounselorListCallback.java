/*
 * Decides what the inquiry screen shows after the counselor list request: a non-empty list makes
 * the pager visible and hands the counselors to the activity, while a null or empty list, or an
 * error with one of two listed codes, shows user_center_view instead. Any other error shows an
 * alert that closes the activity.
 */
package app.counsellor;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.Counselor;

import app.dialog.DialogHelper;

public class CounselorListCallback implements AsyncCallback<Counselor> {
    public final PrdctInqryActivity activity;
    public CounselorListCallback(PrdctInqryActivity activity){this.activity = activity;}
    @Override
    public void onError(Counselor result) {
        // These two codes are treated like an empty list rather than as a failure.
        if (!"ERR_REQ_9999".equals(result.getCode()) && !"BQR_CMM_0005".equals(result.getCode())) {
            DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(), result.getMessage(), new InquiryDialogCloseListener(CounselorListCallback.this));
        }
        else {
            activity.findViewById(R.id.user_center_view).setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(Counselor result) {
        // A null list and a zero-size list take the same fallback path.
        if (result.getResponse() == null || result.getResponse().size() <= 0) {
            activity.findViewById(R.id.user_center_view).setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.GONE);
        }
        else {
            activity.findViewById(R.id.user_center_view).setVisibility(View.GONE);
            activity.viewPager.setVisibility(View.VISIBLE);
            PrdctInqryActivity.setCounselors(activity, result.getResponse());
        }
    }
    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
