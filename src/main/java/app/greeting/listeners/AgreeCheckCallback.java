/*
 * Handles the server's answer to a counsellor-agreement check made from the counsellor list
 * screen. On success it reads the agreeYn flag from the response body. A flag of "N" stores the
 * plan layout as the web id to open and expands the sliding panel. A flag of "Y" clears that
 * stored id and joins the service with the screen's current counsellor partner id. Any other
 * value, a missing body or a missing flag does nothing, and the error, HTTP-error and failure
 * callbacks are empty.
 */
package app.greeting.listeners;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.GreatingCounsellorList;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CheckCounselorAgreeRes;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CheckCounselorDto;

import org.jetbrains.annotations.NotNull;

import app.util.AppPrefs;

public final class AgreeCheckCallback implements AsyncCallback<CheckCounselorAgreeRes> {

    public final GreatingCounsellorList counsellorList;

    public AgreeCheckCallback(@NotNull GreatingCounsellorList counsellorList) {
        this.counsellorList = counsellorList;
    }

    @Override
    public void onSuccess(@NotNull CheckCounselorAgreeRes response) {
        CheckCounselorDto counselor = response.getResponse();
        String agreeYn = counselor != null ? counselor.getAgreeYn() : null;
        if (agreeYn != null) {
            // Switching on the hash and then confirming with equals matches exact strings only:
            // "N" hashes to 78 and "Y" to 89, and any other text that shares a hash fails the
            // equals check and falls through.
            switch (agreeYn.hashCode()) {
                case 78:
                    if (agreeYn.equals("N")) {
                        AppPrefs.setOpenWebId(R.id.plan_layout);
                        SlidingUpPanelLayout argumentUvLayer = GreatingCounsellorList.getViewBinding(counsellorList).slidingLayout;
                        argumentUvLayer.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    }
                    break;
                case 89:
                    if (agreeYn.equals("Y")) {
                        // Zero replaces the layout id that the "N" branch stores, so the two
                        // outcomes leave opposite values in the preferences.
                        AppPrefs.setOpenWebId(0);
                        GreatingCounsellorList.launcher.joinGreating(counsellorList, GreatingCounsellorList.getCnsrPrtnId(counsellorList));
                    }
                    break;
            }
        }
    }

    @Override
    public void onError(@NotNull CheckCounselorAgreeRes response) {
    }

    @Override
    public void onHttpError(int i) {

    }

    @Override
    public void onFailure(@NotNull Throwable t) {
    }
}
