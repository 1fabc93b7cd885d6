/*
 * Completes a review report. When the user picks a reason in the select dialog, it maps the picked
 * position to that reason's code and asks the owner's MarketReviewActivity to report the stored
 * review with that code.
 */
package app.market.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import app.dialog.AlertSelectDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewReportListener implements AlertSelectDialogFragment.OnItemSelectedListener {
    public final ReviewActionListener owner;
    public final ProductReviewDTO review;

    public ReviewReportListener(ReviewActionListener owner, ProductReviewDTO review) {
        this.owner = owner;
        this.review = review;
    }

    @Override
    public final void onItemSelected(View view, String item, int dialogPosition) {
        // A position of -1 or below sends no report.
        if (dialogPosition > -1) {
            //신고 사유 코드 획득
            ResponseCommentStmRsnDto stmRsnDto = MarketReviewActivity.getStmRsnDto(owner.activity);
            if (stmRsnDto == null) Intrinsics.throwNpe();
            // The position indexes getStmRsnList directly, which relies on the dialog listing
            // reasons in the same order; for example, position 2 takes the third reason's code.
            String stmRsnCd = stmRsnDto.getStmRsnList().get(dialogPosition).getCd();
            owner.activity.reportReview(review.prdRevwSn, stmRsnCd);
        }
    }
}
