/*
 * Click handler that collapses the sliding panel on the counsellor change screen, bracketed by
 * start and end events on the IMQAMpmAgent singleton.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import io.ralvotro.mpm.IMQAMpmAgent;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeCounselorExpandClick implements View.OnClickListener {

    public final GreatingCounsellorChangeList list;

    public ChangeCounselorExpandClick(GreatingCounsellorChangeList list) {
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // The key and method name here are the same ones passed to endEvent below, after the
        // collapse.
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorChangeList$onCreate$2", "onClick");

        SlidingUpPanelLayout slidingUpPanelLayout = this.list.getViewBinding().slidingLayout;
        Intrinsics.checkExpressionValueIsNotNull(slidingUpPanelLayout, "viewBinding.slidingLayout");
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorChangeList$onCreate$2", "onClick");
    }
}
