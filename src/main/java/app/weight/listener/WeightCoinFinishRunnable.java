/*
 * Closes the coin activity with no exit animation when run.
 */
package app.weight.listener;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;

public class WeightCoinFinishRunnable implements Runnable {
    public final WeightCoinActivity activity;

    public WeightCoinFinishRunnable(WeightCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        // Passing 0 for both animations right after finish suppresses the transition that would
        // otherwise play.
        activity.overridePendingTransition(0, 0);
    }
}
