/*
 * Opens the image dialog for a review's photos when a review image is clicked. It takes the
 * activity from the ReviewAdapter's context and the image list from the ProductReviewDTO. Each
 * click is wrapped in a start event and an end event on the IMQAMpmAgent instance under the same
 * name pair. The end event is recorded before either early throw, so every started event is
 * closed.
 */
package app.market.adapter

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO
import io.ralvotro.mpm.IMQAMpmAgent

class ReviewImageClickListener(
    private val adapter: ReviewAdapter,
    private val review: ProductReviewDTO
) : View.OnClickListener {
    override fun onClick(view: View) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter\$onBindViewHolder\$1", "onClick")
        val context = this.adapter.context
        // A null adapter context ends the event and throws TypeCastException instead of reaching
        // the FragmentActivity cast.
        if (context == null) {
            val error = TypeCastException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter\$onBindViewHolder\$1", "onClick")
            throw error
        }
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val reviewImages = review.reviewImgList
        // A review without an image list is handled the same way; otherwise the dialog opens at
        // index 0, the first image.
        if (reviewImages == null) {
            val error = TypeCastException("null cannot be cast to non-null type java.util.ArrayList<kotlin.String>")
            IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter\$onBindViewHolder\$1", "onClick")
            throw error
        }
        DialogHelper.showImageDialog(
            fragmentManager,
            reviewImages as ArrayList<String>,
            0
        )
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/MarketReviewAdapter\$onBindViewHolder\$1", "onClick")
    }
}
