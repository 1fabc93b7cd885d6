/*
 * Logs in against the loopback server, stores a weight on the last day of the month before and one
 * today, then opens the records screen on its month tab and checks the month average. It then
 * steps to the month before and deletes it after the red confirm dialog. Only today's measurement
 * must remain on the server. The shown and confirm helpers of WeekRecordFragmentTest are reused.
 */
package weight.listener;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightRecodeConfirm;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Calendar;

import server.Loopback;

/** The month tab of the records: a month's average, the month before, and deleting that month. */
@RunWith(AppStart.LoopbackRunner.class)
public class MonthWeightFragmentTest {

    @Test
    public void showsThisMonthThenDeletesTheMonthBefore() throws Exception {
        WeightTestSupport.login();
        // As many days back as today's day of the month: the last day of the month before.
        WeightTestSupport.measured(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), 63.0);
        // Zero days back is today, the only value of this month, so its average is 60.2.
        WeightTestSupport.measured(0, 60.2);

        WeightRecodeConfirm records = Robolectric.buildActivity(WeightRecodeConfirm.class).setup().get();
        records.tabLayout.getTabAt(1).select();
        MonthWeightFragment month = await(() -> WeekRecordFragmentTest.shown(records, MonthWeightFragment.class));
        await(() -> month.chartAdapter);
        assertEquals("60.2", month.avgWeightText.getText().toString());

        month.tapLeftButton.performClick();
        assertEquals("63.0", month.avgWeightText.getText().toString());
        month.resetWeekMonthText.performClick();
        WeekRecordFragmentTest.confirm(records);
        await(() -> Loopback.api.list("iotAnalyses").size() == 1);
        assertEquals(60.2, Loopback.api.list("iotAnalyses").get(0).getAsJsonObject().get("bwgt").getAsDouble(), 0.001);
    }
}
