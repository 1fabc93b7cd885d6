/*
 * Taps the counsel button on a content detail screen and follows the started intent into the
 * inquiry screen. It waits there for the counsellor page, taps the wait-for-contact choice, and
 * checks that the server stored a counsel request of type C for the content. A second tap on the
 * same counsel button must then be refused with a toast and start nothing. The local await polls
 * the condition while running the main looper, and withText finds a view by its exact text.
 */
package com.galvetia.parecis.amore.obvora.activity.APcontents;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.util.AppPrefs;
import server.Loopback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking a counsellor about a content: the inquiry screen from the content's counsel button. */
@RunWith(AppStart.LoopbackRunner.class)
public class PrdctInqryActivityTest {

    /**
     * At most 250 rounds with a 20 ms sleep each, which is about 5 s of real sleep. The final
     * assert re-checks the condition, so a success on the last round still counts.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("in time", condition.getAsBoolean());
    }

    /**
     * A depth-first, preorder search that returns the first TextView whose whole text equals the
     * given string, or null. Views that are not groups end the recursion through the loop
     * condition.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void counselRequestReachesTheServerOnceUntilItIsAnswered() throws Exception {
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("cntsSn", "7001");
        ActivityController<ContentDetailActivity> controller = Robolectric.buildActivity(ContentDetailActivity.class, detailIntent).setup();
        ContentDetailActivity detail = controller.get();
        // The content must have loaded before its counsel button is tapped.
        await(() -> detail.contentsDetail != null);
        detail.findViewById(R.id.ctntCnslRqPsblYn).performClick();
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The content serial is passed to the inquiry screen under the extra key "index".
        assertEquals("7001", intent.getStringExtra("index"));

        PrdctInqryActivity inquiry = Robolectric.buildActivity(PrdctInqryActivity.class, intent).setup().get();
        await(() -> withText(inquiry.viewPager, "박상담 카운셀러") != null);
        assertEquals("강남 대리점", ((TextView) inquiry.viewPager.findViewById(R.id.counsellor_agncFormalNm)).getText().toString());
        // The search runs over the whole decor view, so it does not depend on the button sitting
        // inside the pager.
        withText(inquiry.getWindow().getDecorView(), "연락 기다리기").performClick();
        // The screen finishes once the request has been handled, and only then are the toast and
        // the stored request checked.
        await(inquiry::isFinishing);
        assertEquals("전문 카운셀러가 곧 연락드리겠습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("C", Loopback.api.find("counselRequests", "caQustTgtNo", "7001").get("type").getAsString());

        // While that request waits, the content's counsel button is refused.
        detail.findViewById(R.id.ctntCnslRqPsblYn).performClick();
        // startsWith lets the refusal toast carry more text after its first sentence.
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("이미 상담을 신청하셨습니다."));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        // Leaving the screen stops its viewing timer, which would otherwise pay on into later tests.
        controller.pause().stop().destroy();
    }
}
