/*
 * Styles question-screen tabs on selection changes using EventActivity's bold and regular text
 * types, and sends a page view through TrackerHelper on each selection. The tab's custom view must
 * be a TextView, because its text decides which of two page names is sent.
 */
package app.ui.usercenter;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.activity.my.event.EventActivity;
import com.galvetia.parecis.amore.obvora.activity.my.usercenter.QuestionActivity;

import app.util.TrackerHelper;

public class QuestionTabListener implements TabLayout.OnTabSelectedListener {
    private final QuestionActivity activity;

    public QuestionTabListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.applyTabStyle(tab, EventActivity.TabTextType.BOLD);
        String tabTitle = ((TextView) tab.getCustomView()).getText().toString();
        // A title equal to this fixed label sends the first page name, and any other title sends
        // the second.
        if ("문의하기".equals(tabTitle)) {
            TrackerHelper.sendPageView("고객센터_1:1문의(문의하기)", "etc");
        } else {
            TrackerHelper.sendPageView("고객센터_1:1문의(문의내역)", "etc");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.applyTabStyle(tab, EventActivity.TabTextType.REGULAR);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No implementation
    }
}
