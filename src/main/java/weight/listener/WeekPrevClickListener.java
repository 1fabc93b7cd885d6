/*
 * Moves the week pager one page back and shows that week directly. This mirrors
 * WeekNextClickListener: the first-load flag stops the page listener from repeating the load when
 * the scroll settles.
 */
package weight.listener;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekPrevClickListener implements View.OnClickListener {
    public final WeekRecordFragment f;

    public WeekPrevClickListener(WeekRecordFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$1", "onClick");
        // The index is decremented first, because both the pager move and displayWeek read the new
        // value.
        WeekRecordFragment.decrementIndex(f);
        WeekRecordFragment.getViewPager(f).setCurrentItem(WeekRecordFragment.getCurrentIndex(f), true);
        WeekRecordFragment.setFirstLoad(f, true);
        WeekRecordFragment.displayWeek(f, WeekRecordFragment.getCurrentIndex(f));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$1", "onClick");
    }
}
