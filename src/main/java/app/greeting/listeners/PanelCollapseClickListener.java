/*
 * Collapses the sliding panel of the counsellor list screen when the attached view is clicked. The
 * work is wrapped in start and end events of the monitoring agent, using one fixed event name and
 * the method label "onClick".
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

public final class PanelCollapseClickListener implements View.OnClickListener {

   public final GreatingCounsellorList counsellorList;

   public PanelCollapseClickListener(GreatingCounsellorList counsellorList) {
      this.counsellorList = counsellorList;
   }

   @Override
   public final void onClick(View it) {
      IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorList$onCreate$2", "onClick");
      SlidingUpPanelLayout argumentUvLayer = GreatingCounsellorList.getViewBinding(counsellorList).slidingLayout;
      // The end event is sent only after the panel state is set, so the measured span covers the
      // collapse call. If setPanelState throws, the end event is not sent.
      argumentUvLayer.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
      IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/greating/GreatingCounsellorList$onCreate$2", "onClick");
   }


}
