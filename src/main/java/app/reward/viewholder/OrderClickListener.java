/*
 * Handles the confirm button of the dialog shown by MissionViewHolder.handleOrderInfo by opening
 * the order screen for the holder's stored order.
 */
package app.reward.viewholder;

import android.content.Intent;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;
import app.market.fragment.OrderDetailFragment;

import com.galvetia.parecis.amore.obvora.activity.market.OrderActivity;

public class OrderClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final MissionViewHolder holder;

    public OrderClickListener(MissionViewHolder missionViewHolder) {
        this.holder = missionViewHolder;
    }

    @Override // app.dialog.AlertConfirmRedDialogFragment.OnConfirmListener
    public void onClick(View view) {
        Intent intent = new Intent(MissionViewHolder.getContext(this.holder), OrderActivity.class);
        // OrderActivity receives the fragment class's toString value as the fragment type, plus
        // the order number read from the holder at tap time.
        intent.putExtra(OrderActivity.fragmentTypeKey, OrderDetailFragment.class.toString());
        intent.putExtra("ordNo", MissionViewHolder.getOrderInfo(this.holder).getOdrNo());
        // Uses the context's own startActivity, not the startActivityNewTask used by the weight
        // paths.
        MissionViewHolder.getContext(this.holder).startActivity(intent);
    }
}
