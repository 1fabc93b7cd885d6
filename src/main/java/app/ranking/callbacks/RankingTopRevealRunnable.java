/*
 * Moves the ranking tab indicator to the first tab, updating its selected text, and only then
 * makes the tab layout visible, so the bar appears already in place.
 */
package app.ranking.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;

public class RankingTopRevealRunnable implements Runnable {
    public final RankingTopActivity activity;

    public RankingTopRevealRunnable(RankingTopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout.setScrollPosition(0, 0f, true);
        activity.tabLayout.setVisibility(View.VISIBLE);
    }
}
