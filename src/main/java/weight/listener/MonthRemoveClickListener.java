/*
 * Opens the WeightRecordRemove screen for the month in view. The first loaded entry's month key
 * and year-week go with it, along with delete type "M", and the screen opens with no transition
 * animation.
 */
package weight.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecordRemove;

import io.ralvotro.mpm.IMQAMpmAgent;

public class MonthRemoveClickListener implements View.OnClickListener {
    public final MonthWeightFragment f;

    public MonthRemoveClickListener(MonthWeightFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$3", "onClick");
        // The intent is stored on the fragment and read back through getIntent for each extra, so
        // every extra goes onto that same stored instance.
        MonthWeightFragment.setIntent(f, new Intent(f.getContext(), WeightRecordRemove.class));
        // Uses the first entry's date converted by monthKeyOf; this throws if currentMainResList
        // is empty.
        MonthWeightFragment.getIntent(f).putExtra("bcmpAnlDt", MonthWeightFragment.monthKeyOf(f, f.currentMainResList.get(0).getBcmpAnlDt()));
        MonthWeightFragment.getIntent(f).putExtra("bcmpAnlYrwk", f.currentMainResList.get(0).getBcmpAnlYrwk());
        // Type "M" goes together with the monthKeyOf date; WeekRemoveClickListener instead sends
        // "W" with the raw date.
        MonthWeightFragment.getIntent(f).putExtra("delType", "M");
        f.startActivity(MonthWeightFragment.getIntent(f));
        // overridePendingTransition(0, 0) turns off the enter and exit animations for the new
        // activity.
        f.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightMonthFragment$3", "onClick");
    }
}
