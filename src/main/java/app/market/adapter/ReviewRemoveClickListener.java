/*
 * Turns a tap into a call to onRemoveReview on the adapter's current ReviewActionListener, passing
 * the review captured when the row was bound. The call is bracketed by startEvent and endEvent on
 * IMQAMpmAgent's instance with the same name pair. If the callback throws, endEvent is not
 * reached.
 */
package app.market.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * Custom {@code View.OnClickListener}
 *
 * 리뷰 수정 버튼 클릭시 동작
 */
public final class ReviewRemoveClickListener implements View.OnClickListener {
    public final ReviewAdapter adapter;
    public final ProductReviewDTO review;


    @Override
    public final void onClick(View it) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter$onBindViewHolder$2",
                "onClick");
        this.adapter.getListener().onRemoveReview(this.review);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter$onBindViewHolder$2",
                "onClick");
    }
    public ReviewRemoveClickListener(ReviewAdapter adapter, ProductReviewDTO review) {
        this.adapter = adapter;
        this.review = review;
    }
}
