/*
 * Callback for the mission change request. It passes success and error responses, together with
 * the request DTO it was built with, to the owning MissionFragment; failures and HTTP error codes
 * are ignored.
 */
package app.mission;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

public class MissionChangeCallback implements AsyncCallback<ResponseText> {

    public final MissionFragment fragment;
    /**
     * Kept so the fragment's handlers know which change code a response belongs to. The onSuccess
     * and onError parameters are also named dto, hence this.dto below.
     */
    public final RequestMissionChangeDTO dto;

    public MissionChangeCallback(MissionFragment fragment, RequestMissionChangeDTO dto) {
        this.fragment = fragment;
        this.dto = dto;
    }

    @Override
    public void onSuccess(ResponseText dto) {
        fragment.onMissionChangeSuccess(dto, this.dto);
    }

    @Override
    public void onError(ResponseText dto) {
        fragment.onMissionChangeError(dto, this.dto);
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int errorCode) {

    }

}
