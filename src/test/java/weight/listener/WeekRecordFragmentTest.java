/*
 * Logs in against the loopback server, stores 62.0 seven days back and 60.2 today, and drives the
 * week tab of the records screen. The first test checks this week's average and its single day
 * row, opens that day's screen and deletes the day. It then steps back a week and deletes that
 * week until the server list is empty. The second test rebuilds the screen before the first
 * answers and checks that the static weightRecords ends with twelve weeks. The shown and confirm
 * helpers are also used by MonthWeightFragmentTest.
 */
package weight.listener;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecodeConfirm;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecord;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.AlertConfirmRedDialogFragment;
import server.Loopback;

/** The week tab of the records: a week's average and days, one day's record and its delete, a week's delete. */
@RunWith(AppStart.LoopbackRunner.class)
public class WeekRecordFragmentTest {

    /**
     * Looks only at fragments added to the activity's own fragment manager and returns the first
     * of the type, or null, so await can poll it until it appears.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static void confirm(FragmentActivity activity) {
        // Waits for the red confirm fragment, then clicks the confirm button in its dialog's view.
        AlertConfirmRedDialogFragment ask = await(() -> shown(activity, AlertConfirmRedDialogFragment.class));
        ask.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
    }

    @Test
    public void showsTheWeeksDaysOpensADayDeletesItThenDeletesLastWeek() throws Exception {
        WeightTestSupport.login();
        // Seven days back always lies in the week before today's week, whatever the weekday.
        WeightTestSupport.measured(7, 62.0);
        WeightTestSupport.measured(0, 60.2);

        WeightRecodeConfirm records = Robolectric.buildActivity(WeightRecodeConfirm.class).setup().get();
        WeekRecordFragment week = await(() -> shown(records, WeekRecordFragment.class));
        await(() -> week.chartAdapter);
        assertEquals("60.2", week.avgWeightText.getText().toString());
        RecyclerView days = week.recordList;
        days.measure(0, 0);
        // A forced measure and a layout of 1000 by 2000 give the list its rows, so getChildCount
        // counts the days shown.
        days.layout(0, 0, 1000, 2000);
        assertEquals(1, days.getChildCount());
        assertEquals("60.2", ((TextView) days.getChildAt(0).findViewById(R.id.record_weight_kg)).getText().toString());

        days.getChildAt(0).findViewById(R.id.weight_record_layout).performClick();
        // Robolectric does not start the activity the click asks for, so the day screen is built
        // here from the intent that next returns.
        WeightRecord day = Robolectric.buildActivity(WeightRecord.class, WeightTestSupport.next(records)).setup().get();
        assertEquals("60.2", ((TextView) day.findViewById(R.id.bwgt)).getText().toString());
        day.findViewById(R.id.weight_record_reset_week_month).performClick();
        confirm(day);
        await(day::isFinishing);
        // One record, the 62.0 of the week before, is left.
        assertEquals(1, Loopback.api.list("iotAnalyses").size());

        week.tapLeftButton.performClick();
        assertEquals("62.0", week.avgWeightText.getText().toString());
        week.resetWeekMonthText.performClick();
        confirm(records);
        await(() -> Loopback.api.list("iotAnalyses").size() == 0);
        // The twelve weeks load again and the page of this week, now empty, shows.
        await(() -> week.weightNullLayout.getVisibility() == View.VISIBLE);

        // A day screen restored after the process was killed has no record to show and closes.
        WeightRecord.measureData = null;
        // setup with a Bundle passes saved state, as when the screen is restored.
        assertTrue(Robolectric.buildActivity(WeightRecord.class).setup(new Bundle()).get().isFinishing());
    }

    @Test
    public void turningTheScreenWhileTheRecordsLoadShowsTwelveWeeksOnce() throws Exception {
        // The screen turns before the first answers, so the old screen's week and month requests are still out.
        WeightTestSupport.login();
        WeightTestSupport.measured(0, 60.2);

        WeightRecodeConfirm records = Robolectric.buildActivity(WeightRecodeConfirm.class).setup().recreate().get();
        WeekRecordFragment week = await(() -> shown(records, WeekRecordFragment.class));
        await(() -> week.chartAdapter);
        // Exactly twelve: the answers to the old screen's requests do not add a second set of
        // weeks to the static list.
        assertEquals(12, WeekRecordFragment.weightRecords.size());
        assertEquals("60.2", week.avgWeightText.getText().toString());
    }
}
