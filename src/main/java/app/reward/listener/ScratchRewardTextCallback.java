/*
 * Handles the reply to claiming the scratch reward. On success it builds the prize message from
 * the activity's prizeWinYn and responseScratchDTO, opens WeightCoinActivity with no transition
 * animation, and shows a prize dialog whose confirm goes to ScratchWinConfirmListener. On a server
 * error it shows the response message in an alert confirmed through ScratchErrorConfirmListener.
 */
package app.reward.listener;

import android.content.Intent;

import app.dialog.DialogHelper;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

public class ScratchRewardTextCallback implements AsyncCallback<ResponseText> {

    public final ScratchActivity activity;

    public ScratchRewardTextCallback(ScratchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseText text) {

        String prizeText;

        // prizeWinYn and responseScratchDTO are read from the activity, so both must be set before
        // this reply arrives; a null responseScratchDTO would throw NullPointerException in any
        // branch.
        if ("Y".equals(activity.prizeWinYn)) {

            // Prize kind "01" appends "클로버에 " to the prize value, and any other kind appends
            // "제품이". All branches fill the same string resource.
            if ("01".equals(activity.responseScratchDTO.getResponseScratchDTO().getPrzKdCd())) {

                prizeText = String.format(activity.getResources().getString(R.string.scratch_win_clvr_text),
                        (activity.responseScratchDTO.getResponseScratchDTO().getPrzVl() + "클로버에 "));

            } else {

                prizeText = String.format(activity.getResources().getString(R.string.scratch_win_clvr_text),
                        (activity.responseScratchDTO.getResponseScratchDTO().getPrzVl() + "제품이"));
            }

        } else {

            // When prizeWinYn is not "Y", the shown count is the sum of the two clover counts: 3
            // and 2 give 5, formatted as "5클로버에 ".
            final int clvrCount = activity.responseScratchDTO.getResponseScratchDTO().getBassBnsClvrCo() +
                    activity.responseScratchDTO.getResponseScratchDTO().getBnsClvrCo();

            prizeText = String.format(activity.getResources().getString(R.string.scratch_win_clvr_text),
                    (clvrCount + "클로버에 "));
        }

        // The dialog is shown on this activity's fragment manager after WeightCoinActivity has
        // been started; overridePendingTransition(0,0) turns off the opening animation.
        activity.startActivity(new Intent(activity, WeightCoinActivity.class));
        activity.overridePendingTransition(0,0);
        DialogHelper.showClvrPrizeDialog(activity.getSupportFragmentManager(), prizeText,
                new ScratchWinConfirmListener(this));
    }

    @Override
    public void onError(ResponseText text) {

        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(),
                text.getMessage(), new ScratchErrorConfirmListener(this));
    }

    @Override
    public void onHttpError(int code) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
