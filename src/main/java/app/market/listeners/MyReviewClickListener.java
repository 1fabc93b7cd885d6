/*
 * When the red dialog's confirm button is pressed, closes the owning screen with an OK result and
 * then opens MyReviewActivity.
 */
package app.market.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.MyReviewActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class MyReviewClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final OrderConfirmCallback owner;
    public MyReviewClickListener(OrderConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The result is set before finish() so the caller receives it.
        owner.activity.setResult(Activity.RESULT_OK);
        owner.activity.finish();
        // finish() only schedules removal of the activity, so the finishing activity can still
        // serve as the intent's context and launch the new screen.
        Intent intent = new Intent(owner.activity, MyReviewActivity.class);
        owner.activity.startActivity(intent);
    }
}
