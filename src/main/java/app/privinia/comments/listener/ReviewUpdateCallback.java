/*
 * Handles the response to editing a review. On success it deletes the cached images, shows a
 * 수정되었습니다 toast, returns RESULT_OK with the activity's intent and closes the screen without an
 * exit animation. An error response shows the server message as a toast.
 */
package app.privinia.comments.listener;

import android.app.Activity;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;
import app.util.BitmapUtils;

public class ReviewUpdateCallback implements AsyncCallback<ResponseMap> {
    public final PriviNiaCommentsActivity activity;

    public ReviewUpdateCallback(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        BitmapUtils.deleteCachedImages(activity);

        AppUtils.showStyledToast(activity, "수정되었습니다.");
        // setResult must come before finish for the caller to get RESULT_OK, and
        // overridePendingTransition(0, 0) after finish removes the closing animation.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onError(ResponseMap response) {
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }
}
