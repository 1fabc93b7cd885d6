/*
 * Confirm callback for the paid-scratch dialog shown by GameClickListener. It runs only after the
 * user confirms, then starts ScratchActivity for the stored scratch serial using the owner
 * adapter's context. Unlike the free path, it calls startActivity directly rather than
 * AppUtils.startActivityNewTask.
 */
package app.reward.viewholder;

import android.content.Intent;
import android.view.View;

import app.dialog.AlertConfirmDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.reward.ScratchActivity;

public class ScratchClickListener implements AlertConfirmDialogFragment.OnConfirmListener{
    public final String scratchSn;
    public final GameClickListener owner;

    public ScratchClickListener(GameClickListener owner, String scratchSn) {
        this.owner = owner;
        this.scratchSn = scratchSn;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(GameListViewHolder.GameListAdapter.getContext(owner.adapter), ScratchActivity.class);
        intent.putExtra(ScratchActivity.scratchSnExtra, scratchSn);
        GameListViewHolder.GameListAdapter.getContext(owner.adapter).startActivity(intent);
    }
}
