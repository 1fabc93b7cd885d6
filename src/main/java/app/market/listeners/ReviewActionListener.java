/*
 * Answers the per-review actions raised by the review list on a MarketReviewActivity. One action
 * opens the comments screen for the review's product, and another asks for delete confirmation and
 * hands the choice to ReviewDeleteClickListener. The report action builds a reason list and hands
 * the pick to ReviewReportListener. Both helper listeners reach back to the activity through this
 * object's activity field.
 */
package app.market.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentStmRsnDto;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import java.util.ArrayList;

import app.dialog.DialogHelper;
import app.market.adapter.ReviewAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewActionListener implements ReviewAdapter.ReviewActionListener {
    public final MarketReviewActivity activity;

    public ReviewActionListener(MarketReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemoveReview(ProductReviewDTO productReviewDTO) {
        // Each handler first rejects a null review with the Kotlin intrinsic, which throws before
        // any intent or dialog is made.
        Intrinsics.checkParameterIsNotNull(productReviewDTO, "productReviewDTO");
        Intent intent = new Intent(activity, PriviNiaCommentsActivity.class);
        // The title joins the brand and product names with one space.
        intent.putExtra("goodsTitle", productReviewDTO.brndNm + " " + productReviewDTO.prdNm);
        intent.putExtra("prdSn", productReviewDTO.prdSn);
        intent.putExtra("prdRevwSn", productReviewDTO.prdRevwSn);
        // The comments screen is started for a result under request code 1000, the same code the
        // detail screen's review pager uses.
        activity.startActivityForResult(intent, 1000);
    }

    @Override
    public void onUpdateReview(ProductReviewDTO productReviewDTO) {
        Intrinsics.checkParameterIsNotNull(productReviewDTO, "productReviewDTO");
        // Shows a red confirm dialog with cancel and delete buttons. Only the confirm listener,
        // built around this review, triggers the deletion.
        DialogHelper.showConfirmRedDialogWithTexts(activity.getSupportFragmentManager(), "",
                "작성하신 구매후기를\n삭제하시겠습니까?", "취소", "삭제",
                new ReviewDeleteClickListener(this, productReviewDTO));
    }

    @Override
    public void onReportReview(ProductReviewDTO productReviewDTO) {
        Intrinsics.checkParameterIsNotNull(productReviewDTO, "productReviewDTO");
        ArrayList<String> stmRsnList = new ArrayList<>();
        // If no report reasons have been loaded, no dialog is shown at all.
        if (MarketReviewActivity.getStmRsnDto(activity) != null) {
            ResponseCommentStmRsnDto stmRsnDto = MarketReviewActivity.getStmRsnDto(activity);
            if (stmRsnDto == null) Intrinsics.throwNpe();
            // Reason names are added in list order, so a dialog position indexes the same entry in
            // getStmRsnList; ReviewReportListener relies on this to find the reason's code.
            for (ResponseCommentStmRsnDto.CommonCodeDto commonCodeDto : stmRsnDto.getStmRsnList()) {
                Intrinsics.checkExpressionValueIsNotNull(commonCodeDto, "commonCodeDto");
                stmRsnList.add(commonCodeDto.getCdNm());
            }
            DialogHelper.showSelectDialog(activity.getSupportFragmentManager(),
                    "해당 후기를\n신고 하시겠습니까?", null, stmRsnList,
                    new ReviewReportListener(this, productReviewDTO));
        }
    }
}
