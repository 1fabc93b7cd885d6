/*
 * Drives the counsellor payment main screen from the loaded summary to a completed payment. The
 * test moves request R0003's payment into last month, so the current month's history is empty and
 * the month before has a row. It checks the open requests, the card and the month switch, then
 * pays the first open request through the card and SMS check screens. The SMS code is read from
 * the server's sms list, and the store then shows the request tied to card C0001.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.DateUtils;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static org.junit.Assert.assertEquals;

/** The counsellor payment main: open requests, the card, a month's history, and paying a request after the SMS check. */
@RunWith(AppStart.LoopbackRunner.class)
public class CounsellorPaymentMainActivityTest {

    @Test
    public void aMemberSeesOpenRequestsAndLastMonthsPaymentAndPaysOneAfterTheSmsCheck() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        Loopback.api.paymentsApproved = true;
        // Built from the current date, so the test holds in any month.
        String lastMonth = DateUtils.formatNowPlusMonths("yyyyMM", -1);
        // payDt is yyyyMMddHHmmss: last month's yyyyMM plus day 12 at 09:30:00.
        Loopback.api.find("ostdRequests", "caCsnsStlmRqNo", "R0003").addProperty("payDt", lastMonth + "12093000");

        CounsellorPaymentMainActivity main = Robolectric.buildActivity(CounsellorPaymentMainActivity.class).setup().get();
        // The current month has no payments, so the empty view shows once the first load is done.
        await(() -> main.binding.noneHistoryView.getVisibility() == View.VISIBLE);
        assertEquals("결제요청 2건", main.binding.nameText.getText().toString());
        assertEquals("78,000", main.binding.amountText.getText().toString());
        assertEquals("생활비 카드", main.binding.dateText.getText().toString());

        main.binding.noneText.performClick();
        await(() -> main.binding.historyRecyclerView.getVisibility() == View.VISIBLE);
        // The label shows the month without a leading zero: "03" from the end of yyyyMM parses to
        // 3.
        assertEquals(Integer.parseInt(lastMonth.substring(4)) + "", main.binding.countText.getText().toString());

        RecyclerView requests = main.binding.paymentRecyclerView;
        // Without a measure and layout the RecyclerView has no child views to click; 1000 by 2000
        // pixels gives room for both rows.
        requests.measure(0, 0);
        requests.layout(0, 0, 1000, 2000);
        assertEquals(2, requests.getAdapter().getItemCount());
        requests.getChildAt(0).findViewById(R.id.btnPayment).performClick();
        CounsellorPaymentCardActivity card = next(main, CounsellorPaymentCardActivity.class);
        await(() -> card.binding.cardContainer.getVisibility() == View.VISIBLE);
        assertEquals("생활비 카드", card.binding.layoutCard.cardName.getText().toString());
        // The first row's request is 55,000 of the 78,000 total, which leaves 23,000 for the other
        // request.
        assertEquals("55,000 원 결제하기", card.binding.layoutBottomButton.bottomButton.getText().toString());

        card.binding.layoutBottomButton.bottomButton.performClick();
        card.binding.paymentView.performClick();
        CounsellorPaymentVerifyCertActivity verify = next(card, CounsellorPaymentVerifyCertActivity.class);
        await(() -> verify.name != null);
        verify.binding.certNumberInput.setText("01012345678");
        verify.binding.certSubmitText.performClick();
        // The submit asks the server for a message, which lands in its sms list.
        await(() -> Loopback.api.list("sms").size() > 0);
        // The newest message is used, and its last six characters are the code.
        String sms = Loopback.api.list("sms").get(Loopback.api.list("sms").size() - 1).getAsJsonObject().get("text").getAsString();
        verify.binding.certCodeInput.setText(sms.substring(sms.length() - 6));
        verify.binding.certTitle.performClick();

        CounsellorPaymentCompleteActivity done = next(verify, CounsellorPaymentCompleteActivity.class);
        assertEquals("김하나님", done.binding.totalText.getText().toString());
        assertEquals("55,000원", done.binding.amountText.getText().toString());
        assertEquals("일시불", done.binding.subtitleText.getText().toString());
        // The paid request, R0001, now carries the card's number.
        assertEquals("C0001", Loopback.api.find("ostdRequests", "caCsnsStlmRqNo", "R0001").get("csnsAscdNo").getAsString());
    }
}
