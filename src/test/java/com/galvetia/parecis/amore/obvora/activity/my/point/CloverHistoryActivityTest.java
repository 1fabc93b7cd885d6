/*
 * Checks the clover history screen for the current month. Rows for member 1001 and for another
 * member are added straight to the store, and the test checks the month's totals, the save filter
 * and the right arrow's limit. A second test checks that a clover paid by the first attendance
 * check shows up as a history row. The list is read from the store when the screen loads, so the
 * rows are added before the screen is built.
 */
package com.galvetia.parecis.amore.obvora.activity.my.point;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(AppStart.LoopbackRunner.class)
public class CloverHistoryActivityTest extends MyTestSupport {

    @Test
    public void monthShowsItsCloversAndRowsFilteredByType() throws Exception {
        // The rows' dates are built from the device's current month, so they fall in the month the
        // screen opens on.
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        // Member 1002's row must not show. The other two rows are member 1001's save (type 0100,
        // +30) and use (type 0200, −10).
        for (String row : new String[] {
                "{mbrNo: 1001, date: '" + month + "01090000', type: '0100', point: 30, count: '출석체크'}",
                "{mbrNo: 1001, date: '" + month + "01100000', type: '0200', point: -10, count: '스크래치'}",
                "{mbrNo: 1002, date: '" + month + "01100000', type: '0100', point: 50, count: '퀴즈'}"}) {
            server.list("cloverHistory").add(JsonParser.parseString(row));
        }
        CloverHistoryActivity clovers = Robolectric.buildActivity(CloverHistoryActivity.class).setup().get();
        RecyclerView list = clovers.findViewById(R.id.recyclerview);
        // Two rows, because only member 1001's rows are listed.
        await(() -> list.getChildCount() == 2);
        // The total is not the rows' sum (30 − 10 = 20); it is 120, the same start that the
        // attendance test's 121 builds on.
        assertEquals("120C", ((TextView) clovers.findViewById(R.id.totalClover)).getText().toString());
        assertEquals("30C", ((TextView) clovers.findViewById(R.id.saveClover)).getText().toString());
        // The use amount shows without its minus sign.
        assertEquals("10C", ((TextView) clovers.findViewById(R.id.useClover)).getText().toString());

        // The save filter keeps only type 0100 rows.
        clovers.findViewById(R.id.saveBtn).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("적립", ((TextView) list.getChildAt(0).findViewById(R.id.type_textview)).getText().toString());

        // The right arrow stays on the current month, the newest there is.
        clovers.findViewById(R.id.arrowRight).performClick();
        // Index 0 is the current month.
        assertEquals(0, CloverHistoryActivity.getDateIndex(clovers));
    }

    /** The clover the first attendance check pays is in the month's history, under what it was paid for. */
    @Test
    public void anAttendanceCloverShowsInTheHistory() throws Exception {
        AttendanceCheckActivity attendance = Robolectric.buildActivity(AttendanceCheckActivity.class).setup().get();
        // The first day turns clickable once the attendance data has loaded.
        await(() -> attendance.dayViews.get(0).isClickable());
        attendance.dayViews.get(0).performClick();
        // The day shows as selected once the check is done.
        await(() -> attendance.dayViews.get(0).isSelected());

        CloverHistoryActivity clovers = Robolectric.buildActivity(CloverHistoryActivity.class).setup().get();
        RecyclerView list = clovers.findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() == 1);
        // 120 plus the one clover paid for the attendance check.
        assertEquals("121C", ((TextView) clovers.findViewById(R.id.totalClover)).getText().toString());
        assertEquals("1C", ((TextView) clovers.findViewById(R.id.saveClover)).getText().toString());
        View row = list.getChildAt(0);
        assertEquals("출석체크", ((TextView) row.findViewById(R.id.cnt_textview)).getText().toString());
        assertEquals("적립", ((TextView) row.findViewById(R.id.type_textview)).getText().toString());
        assertEquals("+1C", ((TextView) row.findViewById(R.id.point_textview)).getText().toString());
    }
}
