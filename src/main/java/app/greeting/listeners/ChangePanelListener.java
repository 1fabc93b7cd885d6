/*
 * Keeps the change screen's pager and popups in step with the sliding panel. When the panel
 * expands, paging is turned off and a page view is sent whose name depends on which popup is
 * showing. When it collapses or anchors, paging is turned back on and the change popup is restored
 * in place of the agreement popup. Other states and slide progress are ignored.
 */
package app.greeting.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import app.util.TrackerHelper;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ChangePanelListener implements SlidingUpPanelLayout.PanelSlideListener {

    public final GreatingCounsellorChangeList list;

    public ChangePanelListener(GreatingCounsellorChangeList list) {
        this.list = list;
    }

    @Override
    public void onPanelStateChanged(@NotNull View panel, @NotNull SlidingUpPanelLayout.PanelState previousState, @NotNull SlidingUpPanelLayout.PanelState newState) {
        Intrinsics.checkParameterIsNotNull(panel, "panel");
        Intrinsics.checkParameterIsNotNull(previousState, "previousState");
        Intrinsics.checkParameterIsNotNull(newState, "newState");
        if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
            // Paging stays off while the panel is expanded and is turned back on only in the
            // COLLAPSED or ANCHORED branch below.
            list.getViewBinding().viewPager.setPagingEnabled(false);
            LinearLayout changePopup = list.getViewBinding().changePopup;
            Intrinsics.checkExpressionValueIsNotNull(changePopup, "viewBinding.changePopup");
            // A visible change popup reports the slide-popup page. Otherwise the agreement popup
            // is taken to be showing and the request page is reported.
            if (changePopup.getVisibility() == View.VISIBLE) {
                TrackerHelper.sendPageView("마이메인_카운셀러변경(약관동의 회원)_카운셀러변경전슬라이드팝업", "etc");
            } else {
                TrackerHelper.sendPageView("마이메인_카운셀러변경(약관동의 회원)_카운셀러지정요청(약관동의 회원)", "etc");
            }
        } else if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED || newState == SlidingUpPanelLayout.PanelState.ANCHORED) {
            list.getViewBinding().viewPager.setPagingEnabled(true);
            LinearLayout changePopup = list.getViewBinding().changePopup;
            Intrinsics.checkExpressionValueIsNotNull(changePopup, "viewBinding.changePopup");
            // Resetting here means the next expansion starts with the change popup.
            changePopup.setVisibility(View.VISIBLE);
            LinearLayout agreePopup = list.getViewBinding().agreePopup;
            Intrinsics.checkExpressionValueIsNotNull(agreePopup, "viewBinding.agreePopup");
            agreePopup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPanelSlide(@NotNull View panel, float slideOffset) {
        Intrinsics.checkParameterIsNotNull(panel, "panel");
    }

}
