/*
 * Callback for the mission main request that passes a successful response to the fragment's
 * onMissionMainLoaded. Error responses, failures and HTTP error codes are ignored, so the fragment
 * gets no signal in those cases.
 */
package app.mission;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseMissionMain;

public class MissionMainCallback implements AsyncCallback<ResponseMissionMain> {

    public final MissionFragment fragment;

    public MissionMainCallback(MissionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMissionMain dto) {
        fragment.onMissionMainLoaded(dto);
    }

    @Override
    public void onError(ResponseMissionMain dto) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int errorCode) {

    }
}
