/*
 * Opens the WeightRecordRemove screen for the week in view. It passes the first day's raw date,
 * its year-week and delete type "W", and the screen opens with no transition animation.
 */
package weight.listener;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecordRemove;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeekRemoveClickListener implements View.OnClickListener {
    public final WeekRecordFragment f;

    public WeekRemoveClickListener(WeekRecordFragment f) {
        this.f = f;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$3", "onClick");
        // Storing the intent on the fragment and reading it back means every extra is put onto
        // that one stored instance.
        WeekRecordFragment.setIntent(f, new Intent(f.getContext(), WeightRecordRemove.class));
        // Expects cuAnlList to be non-empty. The date is sent as-is, while the month version
        // converts it with monthKeyOf.
        WeekRecordFragment.getIntent(f).putExtra("bcmpAnlDt", f.cuAnlList.get(0).getBcmpAnlDt());
        WeekRecordFragment.getIntent(f).putExtra("bcmpAnlYrwk", f.cuAnlList.get(0).getBcmpAnlYrwk());
        WeekRecordFragment.getIntent(f).putExtra("delType", "W");
        f.startActivity(WeekRecordFragment.getIntent(f));
        // overridePendingTransition(0, 0) turns off the activity's enter and exit animations.
        f.getActivity().overridePendingTransition(0, 0);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/tapfragment/WeightWeekFragment$3", "onClick");
    }
}
