/*
 * Checks card registration from the no-card state. The test deletes member 1001's stored card and
 * opens the register screen from the manage screen's header. It fills the four number groups and
 * the expiry, gets a name from the name screen and submits. The result code, the toast and the
 * stored ascdNm and expireYm show that the card reached the store.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member without a card registers one from the card screen, naming it on the name screen. */
@RunWith(AppStart.LoopbackRunner.class)
public class CounsellorPaymentCardRegisterActivityTest {

    @Test
    public void aMemberWithoutACardRegistersOne() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        // Removed before the manage screen is built, so the screen's first load finds no card.
        Loopback.api.list("ostdCards").remove(Loopback.api.find("ostdCards", "mbrNo", "1001"));
        CounsellorPaymentCardManageActivity manage = Robolectric.buildActivity(CounsellorPaymentCardManageActivity.class).setup().get();
        // The header's add-card view shows only after the load finds no card.
        await(() -> manage.binding.commonHeader.cardView.getVisibility() == View.VISIBLE);
        manage.binding.commonHeader.cardView.performClick();

        CounsellorPaymentCardRegisterActivity register = next(manage, CounsellorPaymentCardRegisterActivity.class);
        shadowOf(register).setCurrentFocus(register.binding.cardNumber1Edit); // the tapped field: the test device reports only the focus a test sets
        register.binding.cardNumber1Edit.setText("4242");
        register.binding.cardNumber2Edit.setText("4242");
        register.binding.cardNumber3Edit.setText("4242");
        register.binding.cardNumber4Edit.setText("4242");
        register.binding.cardMmyyEdit.setText("1230");
        register.binding.cardNameText.performClick();
        // Peeked so that next can still take it, and kept so the name screen's result can be
        // returned to the register screen.
        Intent asked = shadowOf(register).peekNextStartedActivityForResult().intent;
        CounsellorPaymentCardNameActivity name = next(register, CounsellorPaymentCardNameActivity.class);
        name.binding.inputField.setText("마트 카드");
        name.binding.actionText.performClick();
        // Results are not delivered between built activities, so the name is handed back here.
        shadowOf(register).receiveResult(asked, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals(true, register.binding.bottomButton.bottomButton.isEnabled());

        register.binding.bottomButton.bottomButton.performClick();
        // isFinishing stays false until the server answers and the screen closes; await treats
        // false as "not yet".
        await(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("카드가 추가되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("마트 카드", Loopback.api.find("ostdCards", "mbrNo", "1001").get("ascdNm").getAsString());
        // The expiry is typed as MMYY and stored as YYMM: "1230" splits into 12 and 30 and is
        // saved as "3012".
        assertEquals("3012", Loopback.api.find("ostdCards", "mbrNo", "1001").get("expireYm").getAsString());
    }
}
