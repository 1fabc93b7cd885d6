/*
 * Expands the product information panel on the detail screen when it is tapped. The panel's height
 * is set to wrap its content and the gradient overlay is hidden, which reverses the cap and
 * overlay that PrdInfoLayoutRunnable applies. The click is bracketed by paired startEvent and
 * endEvent calls on the agent.
 */
package app.market.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class PrdInfoExpandListener implements View.OnClickListener {

    public final MarketDetailActivity activity;

    public PrdInfoExpandListener(MarketDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setContents$1",
                "onClick");
        FrameLayout prdInfoView = MarketDetailActivity.getBinding(activity).layoutDetail.prdInfoView;
        // checkExpressionValueIsNotNull throws if the binding field is null, and the message
        // carries the given expression text.
        Intrinsics.checkExpressionValueIsNotNull(prdInfoView, "binding.layoutDetail.prdInfoView");
        ViewGroup.LayoutParams layoutParams = prdInfoView.getLayoutParams();
        // WRAP_CONTENT removes the height cap set by PrdInfoLayoutRunnable.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        FrameLayout prdInfoView2 = MarketDetailActivity.getBinding(activity).layoutDetail.prdInfoView;
        Intrinsics.checkExpressionValueIsNotNull(prdInfoView2, "binding.layoutDetail.prdInfoView");
        // Changing the height field alone does not request a new layout. Passing the same object
        // back through setLayoutParams is what makes the panel re-measure.
        prdInfoView2.setLayoutParams(layoutParams);

        RelativeLayout gradation = MarketDetailActivity.getBinding(activity).layoutDetail.gradation;
        Intrinsics.checkExpressionValueIsNotNull(gradation, "binding.layoutDetail.gradation");
        // GONE rather than INVISIBLE, so the overlay also takes no space in its parent.
        gradation.setVisibility(View.GONE);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketDetailActivity$setContents$1",
                "onClick");
    }
}
