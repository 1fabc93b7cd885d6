package com.galvetia.parecis.amore.obvora.activity.APcontents;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.util.AppPrefs;
import server.ApiServer;
import server.Loopback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A content opened from a list: its body by template, and the clover its viewing earns. */
@RunWith(AppStart.LoopbackRunner.class)
public class ContentDetailActivityTest {

    /** Runs the main looper until the condition holds (answers and timer ticks come from other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("in time", condition.getAsBoolean());
    }

    @Test
    public void blogContentShowsItsBodyAndViewingFillsTheCloverThatPays() throws Exception {
        ApiServer api = Loopback.api;
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbHI2qjcFs3Ksp6BXJQgBQ==");
        // The clover fills in a thousand ticks of this many milliseconds.
        api.find("contents", "cntsSn", "7001").addProperty("ctntInqTimeSettNss", 1);

        int clovers = api.find("members", "mbrNo", "1001").get("convertibleClovers").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("cntsSn", "7001");
        ContentDetailActivity detail = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.textview) != null);
        assertEquals("봄철 피부 보습 가이드", ((TextView) detail.findViewById(R.id.cntsNm)).getText().toString());
        assertEquals("건조한 봄, 보습이 먼저입니다", ((TextView) detail.findViewById(R.id.textview)).getText().toString());
        assertEquals("댓글 1", ((TextView) detail.findViewById(R.id.commentCnt)).getText().toString());

        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("콘텐츠 읽기 보상 10C 지급되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.progressView.getVisibility());
        assertEquals(WeightCoinActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(clovers + 10, api.find("members", "mbrNo", "1001").get("convertibleClovers").getAsInt());
        await(() -> api.find("contentViews", "cntsSn", "7001").get("mssnPyCnDtlTyCd").getAsString().equals("0502"));
    }
}
