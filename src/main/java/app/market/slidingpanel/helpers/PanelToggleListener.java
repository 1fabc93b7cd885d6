/*
 * Flips a sliding panel on a click: an expanded or anchored panel collapses, and any other state
 * opens to ANCHORED or EXPANDED depending on the anchor point. Clicks are ignored while the layout
 * is disabled or touch is off, though the event pair is still recorded.
 */
package app.market.slidingpanel.helpers;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 슬라이딩 패널 레이아웃 처리를 위한 클래스
 *
 * 패널 클릭 시 펼침/접힘 상태를 전환하는 로직
 */
public class PanelToggleListener implements View.OnClickListener {
    public final SlidingUpPanelLayout panelLayout;

    public PanelToggleListener(SlidingUpPanelLayout panelLayout) {
        this.panelLayout = panelLayout;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/market/slidingpanel/SlidingUpPanelLayout$1",
                "onClick");
        // Both checks must pass; otherwise the state is left as it is.
        if (this.panelLayout.isEnabled() && this.panelLayout.isTouchEnabled()) {
            if (SlidingUpPanelLayout.getSlideState(this.panelLayout) == SlidingUpPanelLayout.PanelState.EXPANDED ||
                    SlidingUpPanelLayout.getSlideState(this.panelLayout) == SlidingUpPanelLayout.PanelState.ANCHORED) {
                this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else if (SlidingUpPanelLayout.getAnchorPoint(this.panelLayout) < 1) {
                this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
            } else {
                this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/market/slidingpanel/SlidingUpPanelLayout$1",
                "onClick");
    }
}
