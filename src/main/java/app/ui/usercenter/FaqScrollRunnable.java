/*
 * When run, scrolls the FAQ activity's tab layout to the first tab and only then makes it visible,
 * so the bar appears already at that position.
 */
package app.ui.usercenter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.FAQActivity;

public class FaqScrollRunnable implements Runnable {
    private final FAQActivity activity;

    public FaqScrollRunnable(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FAQActivity.getTabLayout(activity).setScrollPosition(0, 0.0f, true);
        FAQActivity.getTabLayout(activity).setVisibility(View.VISIBLE);
    }
}
