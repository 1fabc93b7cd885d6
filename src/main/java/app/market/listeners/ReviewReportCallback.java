/*
 * Tells the user how a review report turned out: a fixed confirmation toast on success and the
 * server's message on error. Transport failures and HTTP errors show nothing.
 */
package app.market.listeners;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * 리뷰 신고 콜백
 */
public final class ReviewReportCallback implements AsyncCallback<ResponseMap> {

    public final MarketReviewActivity activity;

    public ReviewReportCallback(MarketReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onError(ResponseMap response) {
        // A null error response throws NullPointerException instead of showing a toast.
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap response) {
        // Success ignores the response body, so the same toast appears whatever it holds.
        AppUtils.showStyledToast(activity, "신고되었습니다.");
    }
}
