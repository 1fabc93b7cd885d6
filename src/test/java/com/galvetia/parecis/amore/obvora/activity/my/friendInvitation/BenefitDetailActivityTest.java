/*
 * Checks the benefit screen with member 1002 counted as a friend that member 1001 invited. The
 * screen shows one friend, the 1000 clovers that friend brought and a three-row incentive table;
 * the middle row and the last total are compared as text.
 */
package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class BenefitDetailActivityTest extends MyTestSupport {

    @Test
    public void theIncentiveTableAddsUpTheBlocksAndShowsTheFriendsClovers() throws Exception {
        // Setting rcmMbrSn 501 marks member 1002 as invited, the same way the invitation test
        // does.
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rcmMbrSn", 501);
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rsvgClvrCo", "1000");
        BenefitDetailActivity benefit = Robolectric.buildActivity(BenefitDetailActivity.class).setup().get();
        RecyclerView table = benefit.findViewById(R.id.friend_pay_list);
        // The table's three rows exist only after the server's answer binds them.
        await(() -> table.getChildCount() == 3);
        assertEquals("1", ((TextView) benefit.findViewById(R.id.clover_count)).getText().toString());
        assertEquals("1,000 c", ((TextView) benefit.findViewById(R.id.accumulate_clover)).getText().toString());
        // texts() joins the row's cells with "|", so one string checks all three cells.
        assertEquals("11 ~ 30 명|200 c|5,000 c", texts(table.getChildAt(1)));
        assertEquals("11,000 c", ((TextView) table.getChildAt(2).findViewById(R.id.friend_data_3)).getText().toString());
    }
}
