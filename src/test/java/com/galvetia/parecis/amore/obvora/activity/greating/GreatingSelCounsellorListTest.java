/*
 * Covers a member whose assigned counsellor GP03 has left. GreatingRouter first asks with a
 * confirm dialog, and confirming opens GreatingSelCounsellorList with two counsellors. Switching
 * to the first one goes through a change sheet and then the terms sheet before the router is
 * started again. The server record must then hold GP01 as counsellor and both ids, in order, in
 * agreed.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.counsellor.ui.CounsellorItemFragment;
import app.dialog.AlertConfirmRedDialogFragment;
import app.dialog.BottomSheetChangeDialog;
import app.dialog.BottomSheetDialog;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static org.junit.Assert.assertEquals;

/** A member whose counsellor has left: the router asks to change, the list offers the member's other counsellors. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingSelCounsellorListTest {

    @Test
    public void aMemberWhoseCounsellorLeftPicksAnotherAndAgreesToShare() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP03", "GP03");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        // Here the router shows a dialog instead of starting a screen, and no screen follows until
        // confirm is clicked.
        AlertConfirmRedDialogFragment ask = shown(router, AlertConfirmRedDialogFragment.class);
        ask.getView().findViewById(R.id.btn_dialog_alert_confirm).performClick();

        GreatingSelCounsellorList list = next(router, GreatingSelCounsellorList.class);
        CounsellorItemFragment first = shown(list, CounsellorItemFragment.class);
        assertEquals(2, list.binding.viewPager.getAdapter().getCount());
        assertEquals("최그리 카운셀러", ((TextView) first.getView().findViewById(R.id.tv_name)).getText().toString());

        first.getView().findViewById(R.id.tv_change).performClick();
        // The two sheets come one after another: the change sheet's row opens the terms sheet.
        // Each sheet must therefore be found after the click before it.
        shown(list, BottomSheetChangeDialog.class).getView().findViewById(R.id.ll_change).performClick();
        shown(list, BottomSheetDialog.class).getView().findViewById(R.id.tv_ok).performClick();

        next(list, GreatingRouter.class);
        assertEquals("GP01", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("cnsrPrtnId").getAsString());
        // The agreed list keeps earlier consents. GP03 stays first and GP01 is appended after it;
        // nothing is replaced.
        assertEquals("[\"GP03\",\"GP01\"]", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("agreed").toString());
    }
}
