/*
 * Stores the list of review report reasons on the review activity through setStmRsnDto. Errors and
 * HTTP errors leave the stored value as it was.
 */
package app.market.listeners;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;

import kotlin.jvm.internal.Intrinsics;

/**
 * 리뷰 신고 목록 조회 콜백
 */
public final class ReviewReasonCallback implements AsyncCallback<ResponseCommentStmRsnDto> {
    public final MarketReviewActivity activity;

    public ReviewReasonCallback(MarketReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable t) {
        // Only checks that t is non-null; nothing else happens on failure.
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

    @Override
    public void onError(ResponseCommentStmRsnDto response) {
    }

    @Override
    public void onSuccess(ResponseCommentStmRsnDto response) {
        MarketReviewActivity reviewActivity = activity;
        // A null response throws NullPointerException. Otherwise the inner DTO from
        // getResponseCommentStmRsnDto replaces what the activity held.
        if (response == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            MarketReviewActivity.setStmRsnDto(reviewActivity, response.getResponseCommentStmRsnDto());
        }
    }


}
