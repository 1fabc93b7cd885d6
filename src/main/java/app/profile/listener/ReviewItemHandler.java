/*
 * Reacts to actions on a row of the review list. One action asks for confirmation before deleting.
 * The other two open the review comments screen with the product details and wait for a result,
 * using separate request codes so the activity can tell the replies apart.
 */
package app.profile.listener;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;
import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.curation.adapter.MyReviewAdapter;
import app.dialog.DialogHelper;

public final class ReviewItemHandler implements MyReviewAdapter.MyReviewListener {

    public final MyReviewActivity activity;

    public ReviewItemHandler(MyReviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReviewClick(MyProdReviewInfoDto myProdReviewList) {
        // The dialog has an empty title and two buttons, cancel and delete. Only the delete button
        // carries the listener that runs the deletion for this row.
        DialogHelper.showConfirmRedDialogWithTexts(activity.getSupportFragmentManager(),
                "",
                "작성하신 구매후기를\n"
                        +
                        "삭제하시겠습니까?",
                "취소",
                "삭제",
                new ReviewDeleteClickListener(this, myProdReviewList));
    }

    @Override
    public void onReviewDelete(MyProdReviewInfoDto myProdReviewList) {
        // Writing a review uses the top-level product number and order number. The result returns
        // under request code 2000.
        Intent intent = new Intent(activity, PriviNiaCommentsActivity.class);
        intent.putExtra(
                "goodsTitle",
                myProdReviewList.prdBrandNm + " " + myProdReviewList.prdNm);
        intent.putExtra("prdSn", myProdReviewList.prdSn);
        intent.putExtra("caOdrNo", myProdReviewList.caOdrNo);
        activity.startActivityForResult(intent, 2000);

    }

    @Override
    public void onReviewEdit(MyProdReviewInfoDto myProdReviewList) {
        // Editing takes the product number and review number from the nested review info and
        // returns under request code 1000. This path fails with NullPointerException if that
        // nested object is null.
        Intent intent = new Intent(activity, PriviNiaCommentsActivity.class);
        intent.putExtra(
                "goodsTitle",
                myProdReviewList.prdBrandNm + " " + myProdReviewList.prdNm);
        intent.putExtra("prdSn", myProdReviewList.prodReviewInfo.prdSn);
        intent.putExtra("prdRevwSn", myProdReviewList.prodReviewInfo.prdRevwSn);

        activity.startActivityForResult(intent, 1000);
    }
}
