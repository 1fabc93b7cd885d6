/*
 * Moves the week pager one page forward and shows that week directly. It first sets the first-load
 * flag, so WeekPageChangeListener does not show the week again when the scroll settles.
 */
package weight.listener;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekNextClickListener implements View.OnClickListener {
    public final WeekRecordFragment f;

    public WeekNextClickListener(WeekRecordFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$2", "onClick");
        // The index is changed before the pager move and the display, because both read it back
        // through getCurrentIndex.
        WeekRecordFragment.incrementIndex(f);
        WeekRecordFragment.getViewPager(f).setCurrentItem(WeekRecordFragment.getCurrentIndex(f), true);
        WeekRecordFragment.setFirstLoad(f, true);
        WeekRecordFragment.displayWeek(f, WeekRecordFragment.getCurrentIndex(f));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$2", "onClick");
    }
}
