/*
 * Handles a click for one review, using a MyReviewAdapter and one MyProdReviewInfoDto fixed at
 * construction. On a click it passes that review to the adapter listener's onReviewDelete, between
 * matching startEvent and endEvent calls on the IMQA agent. Because the review field is final, a
 * row bound to a different review needs a new handler.
 */
package app.curation.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class ReviewDetailClickListener implements View.OnClickListener {
    private final MyReviewAdapter adapter;
    private final MyProdReviewInfoDto review;

    public ReviewDetailClickListener(
            MyReviewAdapter adapter,
            MyProdReviewInfoDto review
    ) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/MytReviewAdapter$onBindViewHolder$3",
                "onClick");
        // The listener is looked up at click time, not at construction, so replacing it on the
        // adapter takes effect for handlers already attached.
        adapter.getListener().onReviewDelete(review);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/MytReviewAdapter$onBindViewHolder$3",
                "onClick");
    }
}
