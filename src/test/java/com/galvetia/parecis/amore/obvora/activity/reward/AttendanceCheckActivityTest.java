package com.galvetia.parecis.amore.obvora.activity.reward;

import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class AttendanceCheckActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /** Day one is open; tapping it checks today in, pays the day's clovers and the week shows one day done. */
    @Test
    public void tappingTodayChecksInAndPaysTheDaysClovers() throws Exception {
        AttendanceCheckActivity attendance = Robolectric.buildActivity(AttendanceCheckActivity.class).setup().get();
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(0).isClickable()));
        assertFalse(attendance.dayViews.get(1).isClickable());
        assertEquals("+10", ((TextView) attendance.findViewById(R.id.attendView7Text)).getText().toString());

        attendance.dayViews.get(0).performClick();
        TextView title = attendance.findViewById(R.id.attendTitle);
        String checkedIn = attendance.getString(R.string.attendance_check_title3, 1);
        assertTrue(RewardServer.await(() -> checkedIn.equals(title.getText().toString())));
        assertEquals("출석체크를 완료하였습니다!", ShadowToast.getTextOfLatestToast());
        assertTrue(attendance.dayViews.get(0).isSelected());
        assertFalse(attendance.dayViews.get(0).isClickable());
        assertEquals(4, api.member().get("convertibleClovers").getAsInt());
        assertTrue(api.request("POST /secured/mission/clover") != null);
    }
}
