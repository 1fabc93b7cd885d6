/*
 * Confirm handler for the delete-review dialog, holding the review chosen when the dialog was
 * opened.
 */
package app.profile.listener;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.dialog.AlertConfirmRedDialogFragment;

public final class ReviewDeleteClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    /**
     * The activity is reached through the handler's public field, so deletion always runs on the
     * screen that built the handler.
     */
    public final ReviewItemHandler actions;
    public final MyProdReviewInfoDto review;

    public ReviewDeleteClickListener(ReviewItemHandler actions, MyProdReviewInfoDto review) {
        super();
        this.actions = actions;
        this.review = review;
    }

    @Override
    public  void onClick(View view) {
        // delete confirmed
        actions.activity.deleteReview(review);
    }
}
