/*
 * Follows a member who has not joined care food. GreatingRouter sends them to the intro screen,
 * they accept the terms sheet, and they come back to the router. The test checks that joining sets
 * the server's joinYn to Y. It also checks that the rebuilt main screen shows the counsellor check
 * block instead of the counsellor info block.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog.BottomSheetDialog;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static org.junit.Assert.assertEquals;

/** The care-food link (MainActivity's CARE001) for a member who has not joined: the intro, the terms sheet, joining. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingIntroActivityTest {

    @Test
    public void aNewMemberJoinsFromTheIntroAndLandsOnTheCareFoodMain() throws Exception {
        CareFoodTestSupport.signIn("N", "");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        GreatingIntroActivity intro = next(router, GreatingIntroActivity.class);
        // The router tells the intro which entry it came from through the TYPE extra.
        assertEquals("BQR_GRT_0001", intro.getIntent().getStringExtra("TYPE"));

        intro.findViewById(R.id.greation_start).performClick();
        shown(intro, BottomSheetDialog.class).getView().findViewById(R.id.tv_ok).performClick();

        // After joining, the intro starts the router again rather than the main screen. The second
        // routing therefore reads the updated joinYn and chooses the main screen.
        GreatingRouter again = next(intro, GreatingRouter.class);
        assertEquals("Y", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("joinYn").getAsString());
        GreatingMainActivity main = next(again, GreatingMainActivity.class);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_check).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_counsel_info).getVisibility());
    }
}
