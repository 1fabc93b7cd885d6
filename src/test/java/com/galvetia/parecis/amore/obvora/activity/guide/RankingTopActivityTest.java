/*
 * Checks RankingTopActivity against a RewardServer rule, with clover entries for today added
 * before the screen is built. The screen shows the member's month and all-time ranks at the top
 * and a two-page pager, one ranking list per tab. The data arrives off the main thread. The test
 * therefore waits until both pages exist and the second list has laid out its two rows, and only
 * then reads ranks and rows.
 */
package com.galvetia.parecis.amore.obvora.activity.guide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.reward.RewardServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class RankingTopActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /**
     * Appends one clover entry of type 0100 for the member, stamped with the current time in
     * yyyyMMddHHmmss form. The entry therefore counts toward this month as well as all time.
     */
    private void earnedToday(int mbrNo, int clovers) {
        JsonObject entry = new JsonObject();
        entry.addProperty("mbrNo", mbrNo);
        entry.addProperty("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        entry.addProperty("type", "0100");
        entry.addProperty("point", clovers);
        api.server.list("cloverHistory").add(entry);
    }

    private static String row(RankingTopActivity ranking, int page, int row, int id) {
        // Rows are read from the RecyclerView's laid-out children, so row must be a position
        // already on screen. page is the index of the pager child, not the tab.
        RecyclerView list = ranking.viewPager.getChildAt(page).findViewById(R.id.ranking_recyclerview);
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The member's month and all-time standing on top; the month's and the all-time lists in the two tabs. */
    @Test
    public void showsTheMembersRanksAndBothTopLists() throws Exception {
        // Today's entries give 1002 twenty clovers and 1001 ten. The month list therefore tops out
        // at 20 c, while the all-time top reads 160 c from the stored history plus today's
        // entries.
        earnedToday(1002, 20);
        earnedToday(1001, 10);
        RankingTopActivity ranking = Robolectric.buildActivity(RankingTopActivity.class).setup().get();
        assertTrue(RewardServer.await(() -> ranking.viewPager != null && ranking.viewPager.getChildCount() == 2
                && ((RecyclerView) ranking.viewPager.getChildAt(1).findViewById(R.id.ranking_recyclerview)).getChildCount() == 2));

        // Ranks are shown as the number, a space, then 위.
        assertEquals("2 위", ((TextView) ranking.findViewById(R.id.four_week_ranking)).getText().toString());
        assertEquals("1 위", ((TextView) ranking.findViewById(R.id.accumulate_ranking)).getText().toString());
        assertEquals(View.VISIBLE, ranking.tabLayout.getVisibility());
        assertEquals(ranking.getString(R.string.guide_100_month), ranking.tabLayout.getTabAt(0).getText().toString());
        // This month: 두리 earned more; all time: 하나 has more.
        assertEquals("두리", row(ranking, 0, 0, R.id.friend_name));
        assertEquals("20 c", row(ranking, 0, 0, R.id.friend_point));
        ranking.tabLayout.getTabAt(1).select();
        // Selecting a tab moves the pager to the matching page, so page index 1 is the all-time
        // list.
        assertEquals(1, ranking.viewPager.getCurrentItem());
        assertEquals("하나", row(ranking, 1, 0, R.id.friend_name));
        assertEquals("160 c", row(ranking, 1, 0, R.id.friend_point));
    }
}
