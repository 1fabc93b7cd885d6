/*
 * Confirm listener for the review delete dialog. It keeps the review that was chosen when the
 * dialog opened and, when confirm is pressed, asks the owning listener's MarketReviewActivity to
 * delete that review.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import app.dialog.AlertConfirmRedDialogFragment;

public final class ReviewDeleteClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final ReviewActionListener owner;
    public final ProductReviewDTO review;

    public ReviewDeleteClickListener(ReviewActionListener owner,
                                     ProductReviewDTO review) {
        this.owner = owner;
        this.review = review;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is not read; the review captured at construction decides what is
        // deleted.
        owner.activity.deleteReview(review);
    }

}
