/*
 * Takes a mission count from the server's text response and passes it to the first two pages of
 * MainActivity's pager adapter; error, failure and HTTP error outcomes change nothing.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.mission.MissionFragment;

public class BadgeCountCallback implements AsyncCallback<ResponseText> {

    public final MainActivity activity;

    public BadgeCountCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ResponseText response) {
        // Stays 0 when the text is null or not a valid integer, such as "12a", so both pages are
        // still updated, with a zero count.
        int missionTotal = 0;
        try {
            missionTotal = Integer.parseInt(response.getText());
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // Items 0 and 1 must be MissionFragment instances, or these casts throw
        // ClassCastException.
        final MissionFragment rewardPage = (MissionFragment) MainActivity.getPagerAdapter(activity).getItem(0);
        final MissionFragment contentsPage = (MissionFragment) MainActivity.getPagerAdapter(activity).getItem(1);
        rewardPage.onPositionChanged(missionTotal);
        contentsPage.onPositionChanged(missionTotal);
    }

    @Override
    public void onError(final ResponseText response) {
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onHttpError(final int errorCode) {
    }
}
