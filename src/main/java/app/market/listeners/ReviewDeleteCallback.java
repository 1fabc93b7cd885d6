/*
 * Handles the reply to deleting one review on the review screen. On success it shows a toast,
 * removes that review from the adapter, and lowers the count label by one without going below
 * zero. It also sets RESULT_OK for whoever started this screen for a result. Server errors show
 * the message.
 */
package app.market.listeners;

import android.app.Activity;
import android.widget.TextView;

import app.market.adapter.ReviewAdapter;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import kotlin.jvm.internal.Intrinsics;

/**
 * 리뷰 삭제 콜백
 */
public final class ReviewDeleteCallback implements AsyncCallback<ResponseMap> {
    public final MarketReviewActivity activity;
    /**
     * The deleted review, which is removed from the adapter on success.
     */
    public final ProductReviewDTO productReview;

    public ReviewDeleteCallback(MarketReviewActivity activity, ProductReviewDTO productReview) {
        this.activity = activity;
        this.productReview = productReview;
    }

    @Override
    public void onFailure(Throwable t) {
        // Throws if t is null; otherwise the failure is not handled.
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onError(ResponseMap response) {
        // A null error response throws NullPointerException through throwNpe before any toast.
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        AppUtils.showStyledToast(activity, response.getMessage());
    }

    @Override
    public void onSuccess(ResponseMap response) {
        AppUtils.showStyledToast( activity, "삭제되었습니다.");
        ReviewAdapter reviewAdapter = MarketReviewActivity.getReviewAdapter(activity);
        // A missing adapter throws NullPointerException, and the count is left untouched.
        if (reviewAdapter == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        reviewAdapter.removeReview(productReview);
        TextView countView = MarketReviewActivity.getBinding(activity).textMarketReviewCount;
        Intrinsics.checkExpressionValueIsNotNull(countView, "binding.textMarketReviewCount");
        // The count is parsed from the label text, so the label must hold a plain integer; other
        // text makes parseInt throw NumberFormatException.
        String count = countView.getText().toString();
        int value2 = Integer.parseInt(count);
        // Example: "5" becomes 4, while "0" stays 0, so the label never shows a negative value.
        if (value2 > 0) {
            value2 -= 1;
        }
        TextView countLabel = MarketReviewActivity.getBinding(activity).textMarketReviewCount;
        Intrinsics.checkExpressionValueIsNotNull(countLabel, "binding.textMarketReviewCount");
        countLabel.setText("" + String.valueOf(value2));
        // RESULT_OK goes back to the activity that started this one for a result.
        activity.setResult(Activity.RESULT_OK);
    }
}
