/*
 * Plays scratch card 11 by sending touch events to the activity's two cover views. The scratch
 * helper moves a finger over a grid covering part or all of a card. The test shows that a small
 * scratch leaves a cover in place while a full one removes it. Once both covers are gone, the card
 * is reported and the server pays the prize, and the test checks both the dialog and the member's
 * clover total.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.ClvrPrizeAlertDialogFragment;
import app.dialog2.AlertDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class ScratchActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /** A finger drawn over the card row by row, down to the given share of its height, lifted once the cover is gone. */
    private static void scratch(View card, float share) {
        // All events share one timestamp; only the coordinates vary.
        long time = SystemClock.uptimeMillis();
        // One down event opens the gesture, and one up event closes it after the moves.
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Rows step by a tenth of the height. Share 0 gives only the y = 0 row; share 1 gives 11
        // rows, from 0 to the full height.
        for (float y = 0; y <= card.getHeight() * share; y += card.getHeight() / 10f) {
            // Each row stops as soon as the card is no longer visible, so no moves are sent to a
            // cover that has already gone.
            for (float x = 0; x <= card.getWidth() && card.getVisibility() == View.VISIBLE; x += card.getWidth() / 10f) {
                card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Scratching both covers past 70 % reports the card; its winning draw pays the prize and the dialog names it. */
    @Test
    public void scratchingPastSeventyPercentPaysThePrize() throws Exception {
        ScratchActivity scratch = Robolectric.buildActivity(ScratchActivity.class,
                new Intent().putExtra(ScratchActivity.scratchSnExtra, "11")).setup().get();
        ViewGroup top = scratch.findViewById(R.id.scratch_view_top_layout);
        // The second cover has to be added and laid out first, because the grid is computed from
        // its height and width.
        assertTrue(RewardServer.await(() -> top.getChildCount() == 1 && top.getChildAt(0).getHeight() > 0));
        // The prize label comes from card 11's server data.
        assertEquals("당첨시 30c 지급", ((TextView) scratch.findViewById(R.id.scrchNm)).getText().toString());

        // A single row is far below 70%, so the cover must stay visible.
        scratch(scratch.scratchCard, 0f);
        assertEquals(View.VISIBLE, scratch.scratchCard.getVisibility());
        // The full grid passes the threshold and hides the first cover.
        scratch(scratch.scratchCard, 1f);
        assertEquals(View.GONE, scratch.scratchCard.getVisibility());
        // The second cover sits in the top layout as its only child.
        scratch(top.getChildAt(0), 1f);
        // The prize dialog is found by the base dialog tag and checked as the prize variant.
        assertTrue(RewardServer.await(() -> scratch.getSupportFragmentManager()
                .findFragmentByTag(AlertDialogFragment.class.getName()) instanceof ClvrPrizeAlertDialogFragment));

        DialogFragment prize = (DialogFragment) scratch.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.class.getName());
        // The message is built from the same resource with the prize text filled in.
        assertEquals(scratch.getString(R.string.scratch_win_clvr_text, "30클로버에 "),
                ((TextView) prize.getDialog().findViewById(R.id.text_dialog_alert_message)).getText().toString());
        // The base 5 and the prize 30 on top of the member's 3.
        assertEquals(38, api.member().get("convertibleClovers").getAsInt());
        // The payout shows up as a POST to the mission clover endpoint.
        assertTrue(api.request("POST /secured/mission/clover") != null);
    }
}
