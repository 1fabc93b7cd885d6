/*
 * When run, scrolls the question activity's tab layout to the first tab and only then makes it
 * visible, so the bar appears already at that position.
 */
package app.ui.usercenter;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;

public class QuestionScrollRunnable implements Runnable {
    private final QuestionActivity activity;

    public QuestionScrollRunnable(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tabLayout.setScrollPosition(0, 0.0f, true);
        activity.tabLayout.setVisibility(View.VISIBLE);
    }
}
