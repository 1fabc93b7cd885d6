/*
 * Handles the cancel button of the dialog shown by MissionViewHolder.handleOrderInfo by opening a
 * weight screen anyway. It makes the same intro-or-main choice that handleOrderInfo makes when no
 * dialog is needed.
 */
package app.reward.viewholder;

import android.content.Intent;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightIntroActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

public class WeightClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final MissionViewHolder holder;

    public WeightClickListener(MissionViewHolder missionViewHolder) {
        this.holder = missionViewHolder;
    }

    @Override // app.dialog.AlertConfirmRedDialogFragment.OnCancelListener
    public void onClick(View view) {
        // Reads the holder's stored response at tap time. termAgreeNeedYn "Y" opens the intro
        // screen and any other value, null included, opens the main screen, both with prdSn.
        if ("Y".equals(MissionViewHolder.getOrderInfo(this.holder).termAgreeNeedYn)) {
            AppUtils.startActivityNewTask(MissionViewHolder.getContext(this.holder), new Intent(MissionViewHolder.getContext(this.holder), WeightIntroActivity.class).putExtra("prdSn", MissionViewHolder.getOrderInfo(this.holder).prdSn));
        } else {
            AppUtils.startActivityNewTask(MissionViewHolder.getContext(this.holder), new Intent(MissionViewHolder.getContext(this.holder), WeightMainActivity.class).putExtra("prdSn", MissionViewHolder.getOrderInfo(this.holder).prdSn));
        }
    }
}
