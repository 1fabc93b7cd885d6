/*
 * Reacts to page changes in the question screen's ViewPager. Landing on page index 1 hides the
 * soft keyboard and calls the history fragment's onRefresh each time that page is selected. Other
 * pages and all scroll events do nothing.
 */
package app.ui.usercenter;

import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;

public class QuestionPageListener implements ViewPager.OnPageChangeListener {
    private final QuestionActivity activity;

    public QuestionPageListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // No implementation
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // No implementation
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            AppUtils.hideKeyboard(activity);
            activity.historyFragment.onRefresh();
        }
    }
}
