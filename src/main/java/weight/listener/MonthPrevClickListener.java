/*
 * Moves the month pager one page back and loads that month directly. This mirrors
 * MonthNextClickListener: the flag it sets stops MonthPageChangeListener from loading the same
 * month again when the scroll settles.
 */
package weight.listener;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MonthPrevClickListener implements View.OnClickListener {
    public final MonthWeightFragment f;

    public MonthPrevClickListener(MonthWeightFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$1", "onClick");
        // The position is changed first, because both the pager move and showMonthAt read it back
        // through getPosition.
        MonthWeightFragment.decrementPosition(f);
        MonthWeightFragment.getViewPager(f).setCurrentItem(MonthWeightFragment.getPosition(f), true);
        MonthWeightFragment.setInitialLoad(f, true);
        MonthWeightFragment.showMonthAt(f, MonthWeightFragment.getPosition(f));
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$1", "onClick");
    }
}
