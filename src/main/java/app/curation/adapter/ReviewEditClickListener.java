/*
 * Handles a click for one review, using a MyReviewAdapter and one MyProdReviewInfoDto fixed at
 * construction. On a click it passes that review to the adapter listener's onReviewEdit, between
 * matching startEvent and endEvent calls on the IMQA agent. Because the review field is final, a
 * row bound to a different review needs a new handler.
 */
package app.curation.adapter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class ReviewEditClickListener implements View.OnClickListener {
    private final MyReviewAdapter adapter; // 외부 클래스 인스턴스
    private final MyProdReviewInfoDto review;

    public ReviewEditClickListener(
            MyReviewAdapter adapter,
            MyProdReviewInfoDto review
    ) {
        this.adapter = adapter;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/MytReviewAdapter$onBindViewHolder$1",
                "onClick");
        // The listener is fetched from the adapter on each click rather than stored here.
        adapter.getListener().onReviewEdit(review);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/MytReviewAdapter$onBindViewHolder$1",
                "onClick");
    }
}
