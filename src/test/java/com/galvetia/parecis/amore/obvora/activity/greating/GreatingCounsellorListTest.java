/*
 * Opens the counsellor list straight from the main screen with an openAgreementId extra for GP02,
 * a counsellor the member has not agreed to. The list expands its agreement panel; agreeing to all
 * and continuing leads back to the router. The Loopback server's stored member record then shows
 * counsellor GP02, with GP02 added to the agreed list.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.counsellor.ui.GreatingCounsellorFragment;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static org.junit.Assert.assertEquals;

/** The counsellor list opened for one counsellor's agreement: not agreed yet, so the three agreements, then joining. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingCounsellorListTest {

    @Test
    public void aCounsellorNotAgreedToAsksForTheAgreementsThenJoins() throws Exception {
        // Joined with GP01, which is the only counsellor agreed to.
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        GreatingMainActivity main = next(router, GreatingMainActivity.class);
        // The list is built from this intent instead of through next, so the test sets the extra
        // itself.
        Intent open = new Intent(main, GreatingCounsellorList.class).putExtra("openAgreementId", "GP02");
        GreatingCounsellorList list = Robolectric.buildActivity(GreatingCounsellorList.class, open).setup().get();
        shown(list, GreatingCounsellorFragment.class);
        assertEquals(2, list.viewBinding.viewPager.getAdapter().getCount());
        // For a counsellor not yet agreed to, the sliding panel opens to EXPANDED on its own.
        await(() -> list.viewBinding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED);

        list.viewBinding.greationAllButton.performClick();
        // Continuing after agreeing to all joins GP02 and starts the router.
        list.viewBinding.btnContinue.performClick();
        next(list, GreatingRouter.class);
        assertEquals("GP02", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("cnsrPrtnId").getAsString());
        assertEquals("[\"GP01\",\"GP02\"]", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("agreed").toString());
    }
}
