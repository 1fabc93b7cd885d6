/*
 * Fills the review comments screen with an existing review once it has loaded. The title becomes
 * the brand name, a space and the product name; the comment field gets the review text, and the
 * photo list goes to showPhotos. An error response is shown as a toast of its message.
 */
package app.privinia.comments.listener;

import com.galvetia.parecis.amore.obvora.activity.my.privinia.PriviNiaCommentsActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.review.MyProdReviewInfoDto;

import app.util.AppUtils;

public class ProdReviewCallback implements AsyncCallback<MyProdReviewInfoDto> {
    public final PriviNiaCommentsActivity activity;

    public ProdReviewCallback(PriviNiaCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MyProdReviewInfoDto dto) {
        activity.goodsTitleView.setText(dto.getResponse().prdBrandNm + " " + dto.getResponse().prdNm);
        activity.commentsTxt.setText(dto.getResponse().prodReviewInfo.prdRevwCts);
        // Setting the selection at the text length places the cursor after the loaded review text.
        activity.commentsTxt.setSelection(dto.getResponse().prodReviewInfo.prdRevwCts.length());
        activity.showPhotos(dto.getResponse().prodReviewInfo.reviewImgList);
    }

    @Override
    public void onError(MyProdReviewInfoDto dto) {
        AppUtils.showStyledToast(activity, dto.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onHttpError(int httpCode) {
    }
}
