/*
 * Follows a joined member whose counsellor is GP01 from the router to the care-food main screen,
 * then through the change link to the counsellor list. The member picks GP02, agrees to all three
 * agreements (opening and leaving the offer terms on the way) and continues back to the router.
 * The result is read from the Loopback server's stored member record: the counsellor is GP02 and
 * both counsellors are in the agreed list.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.greating.model.CounselorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.counsellor.ui.GreatingCounsellorFragment;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The main screen's change link: another counsellor, the three agreements (with the offer terms), then the router. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingCounsellorChangeListTest {

    @Test
    public void aMemberChangesToAnotherCounsellorAfterAgreeing() throws Exception {
        // Joined, with counsellor GP01, which is also the only counsellor agreed to.
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        GreatingMainActivity main = next(router, GreatingMainActivity.class);
        main.findViewById(R.id.btn_change).performClick();
        GreatingCounsellorChangeList list = next(main, GreatingCounsellorChangeList.class);
        shown(list, GreatingCounsellorFragment.class);
        // The list's pager holds two counsellor pages.
        assertEquals(2, list.viewBinding.viewPager.getAdapter().getCount());
        View second = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Each page's arguments carry a CounselorInfo; the loop keeps the view of GP02's page.
            if ("GP02".equals(((CounselorInfo) f.getArguments().getSerializable("counselorInfo")).getCnsrPrtnId())) {
                second = f.getView();
            }
        }
        second.findViewById(R.id.btn_change_counsellor).performClick();
        list.viewBinding.btnOk.performClick();
        // After OK the change popup closes, and because GP02 has not been agreed to yet, the
        // agreement popup shows instead.
        await(() -> list.viewBinding.changePopup.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.viewBinding.agreePopup.getVisibility());

        list.viewBinding.greationAllButton.performClick();
        // link3 opens the offer terms; its back button returns to the list with the agreements
        // still ticked.
        list.viewBinding.link3.performClick();
        GreatingOfferAgreementActivity offer = next(list, GreatingOfferAgreementActivity.class);
        offer.binding.backButton.performClick();
        list.viewBinding.btnContinue.performClick();
        next(list, GreatingRouter.class);
        // Continuing starts the router again and finishes the earlier main screen.
        assertTrue(main.isFinishing());
        assertEquals("GP02", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("cnsrPrtnId").getAsString());
        // GP02 is added after GP01 in the agreed list.
        assertEquals("[\"GP01\",\"GP02\"]", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("agreed").toString());
    }
}
