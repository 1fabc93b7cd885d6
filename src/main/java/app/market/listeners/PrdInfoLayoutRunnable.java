/*
 * Caps the product information panel once it has been laid out. If its height exceeds dpToPx(653),
 * the height is fixed at that value and the gradient overlay is shown; otherwise the overlay is
 * hidden. It reads getHeight(), which is 0 before layout, so it must run after the panel has been
 * measured. PrdInfoExpandListener later removes the cap.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import app.util.AppUtils;

public final class PrdInfoLayoutRunnable implements Runnable {

    public final MarketDetailActivity activity;

    public PrdInfoLayoutRunnable(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        FrameLayout prdInfoView = MarketDetailActivity.getBinding(activity).layoutDetail.prdInfoView;
        Intrinsics.checkExpressionValueIsNotNull(prdInfoView, "binding.layoutDetail.prdInfoView");
        ViewGroup.LayoutParams layoutParams = prdInfoView.getLayoutParams();


        // For example, with maxHeight at 1959, a panel 2000 px tall is set to 1959 and gets the
        // overlay, while a panel 1500 px tall keeps its height and the overlay is hidden.
        final int maxHeight = AppUtils.dpToPx(653);

        FrameLayout prdInfoViewCheck = MarketDetailActivity.getBinding(activity).layoutDetail.prdInfoView;
        Intrinsics.checkExpressionValueIsNotNull(prdInfoViewCheck, "binding.layoutDetail.prdInfoView");

        // A height exactly equal to the cap takes the else branch, so the panel keeps its size and
        // shows no overlay.
        if (prdInfoViewCheck.getHeight() > maxHeight) {
            layoutParams.height = maxHeight;
            FrameLayout prdInfoViewResize = MarketDetailActivity.getBinding(activity).layoutDetail.prdInfoView;
            Intrinsics.checkExpressionValueIsNotNull(prdInfoViewResize, "binding.layoutDetail.prdInfoView");
            prdInfoViewResize.setLayoutParams(layoutParams);
            RelativeLayout gradation = MarketDetailActivity.getBinding(activity).layoutDetail.gradation;
            Intrinsics.checkExpressionValueIsNotNull(gradation, "binding.layoutDetail.gradation");
            gradation.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout gradationHide = MarketDetailActivity.getBinding(activity).layoutDetail.gradation;
            Intrinsics.checkExpressionValueIsNotNull(gradationHide, "binding.layoutDetail.gradation");
            gradationHide.setVisibility(View.GONE);
        }
    }
}
