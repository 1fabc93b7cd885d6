/*
 * Opens PaymentActivity straight from an order intent and works it by clicks on the main thread,
 * with no server. Saving with nothing picked shows an alert and keeps the screen open. Picking a
 * method, ticking the default box and saving finishes the screen with RESULT_OK, returns the
 * method's code and stores that code in AppPrefs.
 */
package com.galvetia.parecis.amore.obvora.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.AlertDialogFragment;
import app.util.AppPrefs;

/** The order's payment method screen: a method is picked, saved as the default if asked, and handed back. */
@RunWith(AppStart.LoopbackRunner.class)
public class PaymentActivityTest {

    @Test
    public void pickingAMethodAndSavingHandsItBackAndKeepsItAsTheDefault() {
        // The order offers no kakao pay, so its stored "05" falls back to nothing chosen.
        Intent order = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("PAYMEN_TYPE", "05").putExtra("PAYMEN_TYPE_KAKAO", "N");
        // Because PAYMEN_TYPE_KAKAO is "N", the kakao option is GONE and the stored "05" leaves
        // nothing selected.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, order).setup().get();
        assertEquals(View.GONE, payment.findViewById(R.id.text_payment_kakao).getVisibility());

        TextView save = payment.findViewById(R.id.text_payment_save);
        save.performClick();
        // Idling lets the dialog fragment's commit run, so findFragmentByTag can find it under its
        // class name.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = (DialogFragment) payment.getSupportFragmentManager()
                .findFragmentByTag(AlertDialogFragment.class.getName());
        assertEquals("결제수단을 선택해주세요.",
                ((TextView) alert.getDialog().findViewById(R.id.text_dialog_alert_message)).getText().toString());
        assertFalse(payment.isFinishing());

        TextView naver = payment.findViewById(R.id.text_payment_naver);
        assertEquals("네이버페이", naver.getText().toString());
        naver.performClick();
        // A click selects the naver option, whose code is "07".
        assertTrue(naver.isSelected());
        // Ticked before saving, so the choice is also kept as the default that the last assertion
        // reads.
        payment.findViewById(R.id.layout_payment_check).performClick();
        save.performClick();

        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("07", shadowOf(payment).getResultIntent().getStringExtra("paymentType"));
        assertEquals("07", AppPrefs.getPaymentType());
    }
}
