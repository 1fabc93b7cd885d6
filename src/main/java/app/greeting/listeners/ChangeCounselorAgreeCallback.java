/*
 * Acts on the server's agreement check before a counsellor change on the change-list screen. A "Y"
 * answer goes straight to changeCounselor with the partner id held by the screen. An "N" answer
 * reshows the sliding panel with the agreement popup in place of the change popup. A missing
 * response body, a null flag or any other value does nothing, and so do the error, failure and
 * HTTP error callbacks.
 */
package app.greeting.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorChangeList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CheckCounselorAgreeRes;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CheckCounselorDto;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ChangeCounselorAgreeCallback implements AsyncCallback<CheckCounselorAgreeRes> {

    public final GreatingCounsellorChangeList list;

    public ChangeCounselorAgreeCallback(GreatingCounsellorChangeList list) {
        this.list = list;
    }

    @Override
    public void onSuccess(@NotNull CheckCounselorAgreeRes response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        CheckCounselorDto agreement = response.getResponse();
        // Stays null when the response carries no body, so the checks below are skipped.
        String agreeYn = null;
        if (agreement != null) {
            agreeYn = agreement.getAgreeYn();
        }
        if (agreeYn != null) {
            // A one-character string hashes to its character code, so 78 matches "N" and 89
            // matches "Y". equals then confirms the exact string.
            int hashCode = agreeYn.hashCode();
            if (hashCode != 78) {
                if (hashCode == 89 && agreeYn.equals("Y")) {
                    // Uses the partner id field already stored on the screen, not a value from the
                    // response.
                    list.changeCounselor(list.counsellorPartnerId);
                }
            } else if (agreeYn.equals("N")) {
                // The panel is collapsed, the popups are swapped, and then the panel is expanded
                // again, so it reopens showing the agreement popup instead of the change popup.
                SlidingUpPanelLayout slidingUpPanelLayout = list.getViewBinding().slidingLayout;
                Intrinsics.checkExpressionValueIsNotNull(slidingUpPanelLayout, "viewBinding.slidingLayout");
                slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                LinearLayout changePopupLayout = list.getViewBinding().changePopup;
                Intrinsics.checkExpressionValueIsNotNull(changePopupLayout, "viewBinding.changePopup");
                changePopupLayout.setVisibility(View.GONE);

                LinearLayout agreePopupLayout = list.getViewBinding().agreePopup;
                Intrinsics.checkExpressionValueIsNotNull(agreePopupLayout, "viewBinding.agreePopup");
                agreePopupLayout.setVisibility(View.VISIBLE);

                SlidingUpPanelLayout slidingUpPanelLayout2 = list.getViewBinding().slidingLayout;
                Intrinsics.checkExpressionValueIsNotNull(slidingUpPanelLayout2, "viewBinding.slidingLayout");
                slidingUpPanelLayout2.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
        }
    }

    @Override
    public void onError(@NotNull CheckCounselorAgreeRes response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
    }

    @Override
    public void onFailure(@NotNull Throwable t) {
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onHttpError(int statusCode) {

    }

}
