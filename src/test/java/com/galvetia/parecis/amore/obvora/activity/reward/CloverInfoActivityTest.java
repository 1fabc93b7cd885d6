/*
 * Opens the clover info screen with the label the home tab passes in. It then waits for the guide
 * call to fill in the member's ranking share and follows the ranking button to the ranking screen.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Intent;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.guide.RankingTopActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class CloverInfoActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /** The home tab hands over its clover label; the guide call adds the member's ranking, and ranking is one tap away. */
    @Test
    public void showsTheCloversAndTheRankingShareThenOpensTheRanking() throws Exception {
        // The label is passed as an intent extra, and the screen is expected to show it exactly as
        // given rather than recomputing it.
        CloverInfoActivity info = Robolectric.buildActivity(CloverInfoActivity.class,
                new Intent().putExtra("clover", "3 c")).setup().get();
        TextView percent = info.findViewById(R.id.user_ranking_point);
        // Of the two members, 1001 has the most clovers: the top 50 %.
        assertTrue(RewardServer.await(() -> percent.getText().length() > 0));
        // Of two members, the top one is 1 of 2, so the share shows as 50%.
        assertEquals("50%", percent.getText().toString());
        assertEquals("3 c", ((TextView) info.findViewById(R.id.txt_clover)).getText().toString());
        // The guide endpoint must have been hit, which shows the percentage came from the server.
        assertNotNull(api.request("GET /secured/mission/guide"));

        info.findViewById(R.id.btn_rank).performClick();
        // The next started intent must target the ranking screen.
        assertEquals(RankingTopActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
