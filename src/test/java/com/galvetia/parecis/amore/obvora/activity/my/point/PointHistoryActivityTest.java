/*
 * Drives the point history screen against the loopback server. It seeds point rows for this month
 * and last month, builds the activity, and checks three things: the header sums, which rows the
 * month filter keeps, and the type filter. A second case opens the expiration notice and follows
 * it into the expiring-points list. Each check waits until the rows are rendered before it
 * asserts.
 */
package com.galvetia.parecis.amore.obvora.activity.my.point;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(AppStart.LoopbackRunner.class)
public class PointHistoryActivityTest extends MyTestSupport {

    @Test
    public void monthShowsItsSumsAndRowsFilteredByType() throws Exception {
        // Pinning the day to the 1st keeps the seeded date in the past, whatever today's date is.
        // It also makes the one-month step land squarely inside the previous month.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        String now = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        day.add(Calendar.MONTH, -1);
        String before = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
        // Two rows fall in this month and one in last month, so the month view keeps exactly two.
        for (String row : new String[] {
                "{mbrNo: 1001, date: '" + now + "', time: '093000', type: '10', point: 500, count: '구매 적립'}",
                "{mbrNo: 1001, date: '" + now + "', time: '120000', type: '20', point: -200, count: '마켓 사용'}",
                "{mbrNo: 1001, date: '" + before + "', time: '120000', type: '10', point: 900, count: '구매 적립'}"}) {
            server.list("pointHistory").add(JsonParser.parseString(row));
        }
        PointHistoryActivity points = Robolectric.buildActivity(PointHistoryActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.recyclerview);
        await(() -> list.getChildCount() == 2);
        // The total is not the sum of the seeded rows, which net 500 - 200 + 900 = 1,200. It is
        // the member's balance, the same 3,500P the leave screen shows.
        assertEquals("3,500P", ((TextView) points.findViewById(R.id.totalClover)).getText().toString());
        assertEquals("500P", ((TextView) points.findViewById(R.id.saveClover)).getText().toString());
        // Usage is shown without its sign, while the row itself keeps the minus.
        assertEquals("200P", ((TextView) points.findViewById(R.id.useClover)).getText().toString());
        // The 12:00 use sorts above the 09:30 save, so the newest row comes first.
        assertEquals("-200P", ((TextView) list.getChildAt(0).findViewById(R.id.point_textview)).getText().toString());

        // Filtering to the use type ('20') leaves only the -200 row.
        points.findViewById(R.id.useBtn).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals("사용", ((TextView) list.getChildAt(0).findViewById(R.id.type_textview)).getText().toString());
    }

    /** The expiration notice counts the member's expiring points and opens their list, soonest first. */
    @Test
    public void theExpirationNoticeListsThePointsDueToExpire() throws Exception {
        PointHistoryActivity points = Robolectric.buildActivity(PointHistoryActivity.class).setup().get();
        TextView notice = points.getBinding().priceText;
        // The notice stays hidden until the expiring count has arrived.
        await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("소멸 예정 2건", notice.getText().toString());

        notice.performClick();
        RemovePointActivity expiring = open(RemovePointActivity.class, next(points));
        RecyclerView list = expiring.getBinding().recyclerView;
        await(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        // The soonest expiry heads the list.
        assertEquals("01.31", ((TextView) row.findViewById(R.id.dayweek_textview)).getText().toString());
        assertEquals("구매 적립 소멸", ((TextView) row.findViewById(R.id.cnt_textview)).getText().toString());
        assertEquals("500P", ((TextView) row.findViewById(R.id.point_textview)).getText().toString());
    }
}
