/*
 * Checks the daily attendance week against the reward server that RewardServer starts for each
 * test. Each test builds the activity, waits for the server's answer to make one day view
 * clickable, taps it, and then reads the result both on screen and in the member record the server
 * holds. Clover sums start from the seeded member's 3 clovers, and the test expects each claimed
 * day n to add n. The second test seeds earlier attendance records before the screen opens, so the
 * server reports a running streak.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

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
        // Polls until the first day turns clickable, which shows the server's attendance answer
        // has been applied; the assertion fails if that takes too long.
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(0).isClickable()));
        assertFalse(attendance.dayViews.get(1).isClickable());
        // The seventh day's label shows its larger payout, +10, before any check-in.
        assertEquals("+10", ((TextView) attendance.findViewById(R.id.attendView7Text)).getText().toString());

        attendance.dayViews.get(0).performClick();
        TextView title = attendance.findViewById(R.id.attendTitle);
        // Builds the expected title from the same string resource with a count of 1, so the test
        // does not depend on the wording.
        String checkedIn = attendance.getString(R.string.attendance_check_title3, 1);
        assertTrue(RewardServer.await(() -> checkedIn.equals(title.getText().toString())));
        assertEquals("출석체크를 완료하였습니다!", ShadowToast.getTextOfLatestToast());
        assertTrue(attendance.dayViews.get(0).isSelected());
        assertFalse(attendance.dayViews.get(0).isClickable());
        // 3 seeded clovers + 1 for day one = 4.
        assertEquals(4, api.member().get("convertibleClovers").getAsInt());
        assertTrue(api.request("POST /secured/mission/clover") != null);
    }

    /** After two days in a row the third day is the one open, and its claim pays the third day's clovers. */
    @Test
    public void aRunningStreakOpensAndPaysItsNextDay() throws Exception {
        // Seeds yesterday and the day before as attended, in the yyyyMMdd form of BASIC_ISO_DATE,
        // which gives a streak of 2 ending yesterday.
        for (int daysAgo = 1; daysAgo <= 2; daysAgo++) {
            JsonObject day = new JsonObject();
            day.add("mbrNo", api.member().get("mbrNo"));
            day.addProperty("date", LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE));
            api.server.list("attendances").add(day);
        }
        AttendanceCheckActivity attendance = Robolectric.buildActivity(AttendanceCheckActivity.class).setup().get();
        // Index 2 is the third day, which is the next one in the streak.
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(2).isClickable()));
        // The days already attended show as selected.
        assertTrue(attendance.dayViews.get(1).isSelected());
        assertEquals(attendance.getString(R.string.attendance_check_title2, 2),
                ((TextView) attendance.findViewById(R.id.attendTitle)).getText().toString());

        attendance.dayViews.get(2).performClick();
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(2).isSelected()));
        // 3 seeded clovers + 3 for day three = 6.
        assertEquals(6, api.member().get("convertibleClovers").getAsInt());
    }
}
