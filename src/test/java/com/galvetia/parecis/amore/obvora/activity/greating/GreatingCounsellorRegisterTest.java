/*
 * Drives the counsellor registration screen end to end against the loopback server. A joined
 * member with no counsellor opens GreatingCounsellorRegister with VIEW_TYPE Y, and the pager lists
 * the counsellors on offer. The second tab opens a terms sheet whose rows start the use-agreement
 * web page and the provision-condition screen. Confirming the sheet sends the member back through
 * GreatingRouter. The test judges success by the member record stored on the server, not by the
 * UI.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.content.Intent;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.counsellor.ui.CounsellorItemFragment;
import app.dialog.BottomSheetDialog;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member without a counsellor (main screen's check link) picks one, reads the terms and agrees to share. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingCounsellorRegisterTest {

    @Test
    public void aMemberWithoutACounsellorReadsTheTermsAndConnectsToOne() throws Exception {
        // This is the same sign-in as the main-screen test whose check link leads here, so the
        // screen opens in the state the app would reach it in.
        CareFoodTestSupport.signIn("Y", "99Y99999");
        Intent check = new Intent(RuntimeEnvironment.getApplication(), GreatingCounsellorRegister.class).putExtra("VIEW_TYPE", "Y");
        GreatingCounsellorRegister register = Robolectric.buildActivity(GreatingCounsellorRegister.class, check).setup().get();
        CounsellorItemFragment first = shown(register, CounsellorItemFragment.class);
        // The server offers two counsellors for this member, so the pager has two pages, and the
        // first page shows the first counsellor.
        assertEquals(2, register.binding.viewPager.getAdapter().getCount());
        assertEquals("최그리 카운셀러", ((TextView) first.getView().findViewById(R.id.tv_name)).getText().toString());

        register.binding.secondTabText.performClick();
        BottomSheetDialog terms = shown(register, BottomSheetDialog.class);
        // Each sheet row is judged by the screen it starts. The sheet stays shown, so the later
        // rows and the OK button can still be clicked on the same view.
        terms.getView().findViewById(R.id.ll_1).performClick();
        WebViewActivity use = next(register, WebViewActivity.class);
        assertEquals("https://service.example/hdfood/html/useAgree.html", shadowOf(use.binding.webView).getLastLoadedUrl());
        terms.getView().findViewById(R.id.ll_3).performClick();
        GreatingConditionActivity condition = next(register, GreatingConditionActivity.class);
        assertEquals("※ 제공받는 자의 이용목적\u00A0:\u00A0예시코스메틱 카운셀러 고객 관리 및 수수료 정산", condition.binding.changeText.getText().toString());

        // Agreeing must store two things on member 1001: the chosen counsellor id, and that id in
        // the agreed list. The router is started again so it routes by the new state.
        terms.getView().findViewById(R.id.tv_ok).performClick();
        next(register, GreatingRouter.class);
        assertEquals("GP01", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("cnsrPrtnId").getAsString());
        assertEquals("[\"GP01\"]", Loopback.api.find("greatingMembers", "mbrNo", "1001").get("agreed").toString());
    }
}
