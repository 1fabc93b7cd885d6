/*
 * Checks how GreatingRouter and GreatingMainActivity present a joined member in two states. With
 * counsellor GP01 assigned, the main screen opens with TYPE 3, shows the counsellor's name and
 * office, and hides the selection block. Its order row then opens GreatingWebActivity on the
 * member's order page. With the second sign-in values, the screen opens with TYPE 2, hides the
 * counsellor fields, and offers a check link that opens GreatingCounsellorRegister.
 */
package com.galvetia.parecis.amore.obvora.activity.greating;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The care-food link for a member with a counsellor: the router opens the main screen's tabs with the counsellor. */
@RunWith(AppStart.LoopbackRunner.class)
public class GreatingMainActivityTest {

    @Test
    public void aMemberWithACounsellorSeesTheCounsellorAndOpensTheOrders() throws Exception {
        // Giving GP01 as both of the last two sign-in values is the state in which the router
        // picks TYPE 3 here.
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        GreatingRouter router = Robolectric.buildActivity(GreatingRouter.class).setup().get();
        GreatingMainActivity main = next(router, GreatingMainActivity.class);
        assertEquals(3, main.getIntent().getIntExtra("TYPE", 0));

        assertEquals("나의 케어푸드", main.binding.tabLayout.getTabAt(0).getText());
        assertEquals("그리팅 안내", main.binding.tabLayout.getTabAt(1).getText());
        assertEquals("최그리 카운셀러", ((TextView) main.findViewById(R.id.counsellor_name)).getText().toString());
        // The office text is two lines: the office name, a newline, then the phone number.
        assertEquals("서초 케어 대리점\n010-7777-0001", ((TextView) main.findViewById(R.id.counsellor_office)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_counsel_info).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_select).getVisibility());

        main.findViewById(R.id.order_layout).performClick();
        GreatingWebActivity orders = next(main, GreatingWebActivity.class);
        assertEquals("주문/배송", ((TextView) orders.findViewById(R.id.tltle)).getText().toString());
        // The order page URL carries the member number 1001 as caCustNo.
        assertEquals("https://greating.example/shop/mypage?caCustNo=1001",
                shadowOf((WebView) orders.findViewById(R.id.greating_webview)).getLastLoadedUrl());
    }

    @Test
    public void aMemberWithCounsellorsToCheckSeesNoEmptyCounsellorAndOpensTheCheck() throws Exception {
        CareFoodTestSupport.signIn("Y", "99Y99999");
        GreatingMainActivity main = next(Robolectric.buildActivity(GreatingRouter.class).setup().get(), GreatingMainActivity.class);
        assertEquals(2, main.getIntent().getIntExtra("TYPE", 0));

        // The test uses isShown rather than visibility, because isShown is false when the view or
        // any parent is not visible. A hidden parent in TYPE 2 therefore also passes.
        assertFalse(main.findViewById(R.id.counsellor_name).isShown());
        assertFalse(main.findViewById(R.id.counsellor_office).isShown());
        TextView check = main.findViewById(R.id.tv_check);
        assertTrue(check.isShown());
        check.performClick();
        // The check link passes VIEW_TYPE Y, the same extra the register test builds by hand.
        assertEquals("Y", next(main, GreatingCounsellorRegister.class).getIntent().getStringExtra("VIEW_TYPE"));
    }
}
