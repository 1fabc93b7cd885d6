/*
 * Handles the reply to a review deletion: a success shows a confirmation toast and reloads the
 * screen's data, and an error response shows the server's message.
 */
package app.profile.listener;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import app.util.AppUtils;

public final class ReviewDeleteCallback implements AsyncCallback<ResponseMap> {
    public final MyReviewActivity activity;

    public ReviewDeleteCallback(MyReviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onError(ResponseMap response) {
        // A null error response throws NullPointerException instead of showing an empty toast.
        if (response != null) {
            AppUtils.showStyledToast(this.activity, response.getMessage());
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast(this.activity, "삭제되었습니다.");
        // The refresh runs after the toast, so the deleted review leaves the list only once the
        // reload finishes.
        this.activity.onRefresh();
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
