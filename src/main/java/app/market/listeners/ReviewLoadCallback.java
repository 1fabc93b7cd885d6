/*
 * Applies a freshly fetched review to a MarketReviewActivity. On success the activity's review
 * adapter replaces its entry with the returned prodReviewInfo, and the activity's result is set to
 * OK. Error and HTTP-error replies do nothing, and a failure only checks that its throwable is
 * non-null.
 */
package app.market.listeners;

import android.app.Activity;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.market.adapter.ReviewAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewLoadCallback implements AsyncCallback<MyProdReviewInfoDto> {
    public final MarketReviewActivity activity;

    public ReviewLoadCallback(MarketReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MyProdReviewInfoDto response) {

    }

    @Override
    public void onFailure(Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onSuccess(MyProdReviewInfoDto response) {
        // A null adapter or a null response throws through the Kotlin intrinsics before anything
        // is updated.
        ReviewAdapter reviewAdapter = MarketReviewActivity.getReviewAdapter(activity);
        if (reviewAdapter == null) Intrinsics.throwNpe();
        if (response == null) Intrinsics.throwNpe();
        ProductReviewDTO prodReviewInfo = response.getResponse().prodReviewInfo;
        // A null prodReviewInfo fails this check with an exception that names the expression, so
        // updateReview is never given null.
        Intrinsics.checkExpressionValueIsNotNull(prodReviewInfo, "response!!.getResponse().prodReviewInfo");
        reviewAdapter.updateReview(prodReviewInfo);
        // Marks the activity's result as OK; this result is returned to the caller if the activity
        // was started for a result.
        activity.setResult(Activity.RESULT_OK);
    }
}
