/*
 * Opens the payment history detail for one paid request and checks the approval it loads. The
 * intent carries only a request object holding the number R0003, so everything shown comes from
 * the server's answer for that number.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;
import com.galvetia.parecis.amore.obvora.net.parse.my.payment.OstdBalanceRequestListRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static org.junit.Assert.assertEquals;

/** A paid request from the history opens its approval details. */
@RunWith(AppStart.LoopbackRunner.class)
public class CounsellorPaymentHistoryDetailActivityTest {

    @Test
    public void aPaidRequestShowsItsApproval() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        OstdBalanceRequestListRes paid = new OstdBalanceRequestListRes();
        paid.caCsnsStlmRqNo = "R0003";
        // The extra's key is the class's toString(), which is "class " followed by the full class
        // name, and it must be the key the detail screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CounsellorPaymentHistoryDetailActivity.class)
                .putExtra(CounsellorPaymentHistoryDetailActivity.class.toString(), paid);
        CounsellorPaymentHistoryDetailActivity detail = Robolectric.buildActivity(CounsellorPaymentHistoryDetailActivity.class, intent).setup().get();
        // The title starts empty, so a non-empty title marks the loaded answer. The amount then
        // shows with a thousands comma.
        await(() -> detail.binding.titleText.getText().length() > 0);
        assertEquals("41,000", detail.binding.titleText.getText().toString());
        assertEquals("생활비 카드", detail.binding.labelText.getText().toString());
        assertEquals("2026년 11월 12일 09:30", detail.binding.infoText.getText().toString());
        assertEquals("일시불", detail.binding.subText.getText().toString());
        assertEquals("최그리", detail.binding.valueText.getText().toString());
        assertEquals("11월 주문", detail.binding.actionText.getText().toString());
    }
}
