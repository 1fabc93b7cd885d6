/*
 * Receives the scratch result. Success hands the DTO to ScratchActivity.showScratchResult. A
 * server-reported error shows the response message in an alert whose confirm, through
 * ScratchErrorOkListener, posts a mission refresh and closes the screen.
 */
package app.reward.listener;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseScratchDTO;

public class ScratchResultCallback implements AsyncCallback<ResponseScratchDTO> {

    /**
     * Public so ScratchErrorOkListener can finish the activity once the error alert is confirmed.
     */
    public final ScratchActivity activity;

    public ScratchResultCallback(ScratchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseScratchDTO dto) {

        activity.showScratchResult(dto);
    }

    @Override
    public void onError(ResponseScratchDTO dto) {

        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(),
                dto.getMessage(), new ScratchErrorOkListener(this));
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
