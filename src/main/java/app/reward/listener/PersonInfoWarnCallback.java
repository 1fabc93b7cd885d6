/*
 * Result handler for a request made from PersonInfoWarnActivity. Most refresh senders in this
 * package set a tag and code 0, but this one posts the event with neither set, so subscribers that
 * filter on those fields see an unset event.
 */
package app.reward.listener;

import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

/**
 * Success posts an empty mission refresh event and closes the warning screen.
 */
public class PersonInfoWarnCallback implements AsyncCallback<ResponseText> {

    public final PersonInfoWarnActivity activity;

    public PersonInfoWarnCallback(PersonInfoWarnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseText text) {

        final MissionRefreshEvent event = new MissionRefreshEvent();
        MissionBus.getBus().post(event);
        // Posted before finish(), so the refresh goes out while the warning screen is still the
        // current activity.
        activity.finish();
    }

    @Override
    public void onError(ResponseText text) {

    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
