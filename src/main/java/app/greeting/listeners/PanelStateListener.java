/*
 * Turns off paging on the counsellor list screen's view pager while its sliding panel is fully
 * open, and turns it back on when the panel collapses or anchors. Expanding also sends a page view
 * to the tracker, with the screen name shown and the category "etc". Other states leave paging as
 * it was, and slide offsets are ignored.
 */
package app.greeting.listeners;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import org.jetbrains.annotations.NotNull;

import app.util.TrackerHelper;

public final class PanelStateListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final GreatingCounsellorList counsellorList;

    public PanelStateListener(@NotNull GreatingCounsellorList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public void onPanelStateChanged(@NotNull View panel, @NotNull SlidingUpPanelLayout.PanelState previousState, @NotNull SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            GreatingCounsellorList.getViewBinding(counsellorList).viewPager.setPagingEnabled(false);
            TrackerHelper.sendPageView("마이메인_케어푸드메인_약관동의", "etc");
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            // Both COLLAPSED and ANCHORED restore paging, so a panel that is only partly open
            // still allows paging.
            GreatingCounsellorList.getViewBinding(counsellorList).viewPager.setPagingEnabled(true);
        }
    }

    @Override
    public void onPanelSlide(@NotNull View panel, float slideOffset) {
    }

}
