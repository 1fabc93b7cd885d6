/*
 * Handles the response to saving a new review. On success it opens the reward dialog with the
 * response and then deletes the cached images through BitmapUtils; an error response shows its
 * message as a toast.
 */
package app.privinia.comments.listener;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;
import app.util.BitmapUtils;

public class ReviewSaveCallback implements AsyncCallback<ResponseMap> {
    public final PriviNiaCommentsActivity activity;

    public ReviewSaveCallback(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseMap response) {
        activity.showRewardDialog(response);
        // Deletion runs only on success, so a failed save leaves the cached images in place.
        BitmapUtils.deleteCachedImages(activity);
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
