/*
 * Delivers the guide data fetched for CloverInfoActivity: on success the RegGuideVO is passed to
 * the activity's static setGuide, and that call is the only way this callback changes the screen.
 */
package app.reward.listener;

import com.galvetia.parecis.amore.obvora.activity.reward.CloverInfoActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.guide.RegGuideVO;

public class CloverInfoCallback implements AsyncCallback<RegGuideVO> {

    public final CloverInfoActivity activity;

    public CloverInfoCallback(CloverInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegGuideVO guideVO) {
        // The static accessor takes the activity as an argument, which lets this separate class
        // update it.
        CloverInfoActivity.setGuide(activity, guideVO);
    }

    @Override
    public void onError(RegGuideVO guideVO) {

    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
