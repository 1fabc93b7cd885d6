/*
 * Seeds two measurements a week apart and opens the main screen. It then goes through the records
 * screen's week tab to the remove screen, confirms, and checks the toast and the emptied server
 * list. The main controller is paused while the other screens run and resumed at the end, so the
 * test can watch the main screen reload with no result for today.
 */
package com.galvetia.parecis.amore.obvora.activity.weight;

import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.weight.WeightTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.Loopback;
import weight.listener.WeekRecordFragment;

/** Resetting every record from the records screen; the main screen reloads empty on return. */
@RunWith(AppStart.LoopbackRunner.class)
public class WeightRecordRemoveTest {

    @Test
    public void resetRemovesEveryRecordAndMainReloads() throws Exception {
        WeightTestSupport.login();
        WeightTestSupport.registered(165, "C8:47:8C:00:00:01");
        // One record is a week old and one is from today, so the data spans two calendar weeks and
        // every record, not just this week's, must go.
        WeightTestSupport.measured(7, 62.0);
        WeightTestSupport.measured(0, 61.4);
        ActivityController<WeightMainActivity> controller = Robolectric.buildActivity(WeightMainActivity.class).setup();
        WeightMainActivity main = controller.get();
        await(() -> main.chartAdapter);
        // The check panel shows only because today has a measurement, which gives the final
        // assertion a visible-to-gone change to detect.
        assertEquals(View.VISIBLE, main.checkLayout.getVisibility());

        main.findViewById(R.id.weight_recode_btn).performClick();
        // Pausing mirrors leaving the screen. The later resume is what makes the main screen fetch
        // its data again.
        controller.pause();
        WeightRecodeConfirm records = Robolectric.buildActivity(WeightRecodeConfirm.class, next(main)).setup().get();
        // The records screen fills its tab adapter asynchronously, so the first tab is awaited
        // before it is cast to the week fragment.
        WeekRecordFragment week = await(() -> (WeekRecordFragment) records.tabPagerAdapter.getItem(0));
        await(() -> week.chartAdapter);
        week.resetText.performClick();
        WeightRecordRemove remove = Robolectric.buildActivity(WeightRecordRemove.class, next(records)).setup().get();
        remove.findViewById(R.id.weight_record_remove_ok_btn).performClick();
        await(remove::isFinishing);
        assertEquals("모든 기록이 초기화되었습니다.", ShadowToast.getTextOfLatestToast());
        // The server list must be empty, not just this week's slice.
        assertEquals(0, Loopback.api.list("iotAnalyses").size());

        // After resume the screen reloads from the now-empty server, and the check panel hiding
        // shows the reload happened.
        controller.resume();
        await(() -> main.checkLayout.getVisibility() == View.GONE);
    }
}
