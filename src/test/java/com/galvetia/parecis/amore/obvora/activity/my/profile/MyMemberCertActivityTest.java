/*
 * Robolectric tests of the member certification screen used to change a phone number, with the
 * await, server and member helpers from MyTestSupport. requestSms fills in a fixed name, the given
 * birth date and phone number, picks the second carrier from the picker dialog and requests the
 * SMS. The tests check that a correct SMS code saves the new number and carrier on the server's
 * member record and returns it as the result, that no SMS is sent without a carrier, and that
 * correcting a bad birth date or phone number hides its error right away.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppStart.LoopbackRunner.class)
public class MyMemberCertActivityTest extends MyTestSupport {

    @Test
    public void theNewNumberIsCheckedBySmsAndSaved() throws Exception {
        MyMemberCertActivity cert = requestSms("19900315", "01098765432");
        // The code-entry button appears only once the SMS request has succeeded.
        await(() -> cert.findViewById(R.id.btn_cert_number).getVisibility() == View.VISIBLE);

        // The code is read from the newest entry in the server's sms list, keeping only its
        // digits.
        String sms = server.list("sms").get(server.list("sms").size() - 1).getAsJsonObject().get("text").getAsString();
        ((EditText) cert.findViewById(R.id.cert_number)).setText(sms.replaceAll("\\D", ""));
        cert.findViewById(R.id.btn_next).performClick();
        // A method reference works as the await condition here; the screen finishes itself after
        // the code is accepted.
        await(cert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        assertEquals("01098765432", shadowOf(cert).getResultIntent().getStringExtra("phone_number"));
        assertEquals("01098765432", member().get("hpNo").getAsString());
        // The carrier at index 1 in the picker, the one requestSms taps, is stored as telecom code
        // 02.
        assertEquals("02", member().get("telecomCode").getAsString());
    }

    @Test
    public void noSmsIsSentBeforeACarrierIsPicked() throws Exception {
        MyMemberCertActivity cert = Robolectric.buildActivity(MyMemberCertActivity.class).setup().get();
        ((EditText) cert.findViewById(R.id.name)).setText("김하나");
        ((EditText) cert.findViewById(R.id.birthday_number)).setText("19900315");
        ((EditText) cert.findViewById(R.id.phone_number)).setText("01098765432");
        cert.findViewById(R.id.btn_cert_req).performClick();
        // With no carrier picked, the request is refused and the telecom error is shown under the
        // phone number field.
        assertEquals(cert.getString(R.string.input_error_telecom),
                ((TextView) cert.findViewById(R.id.phone_number_error)).getText().toString());
        // The code-entry button stays hidden, showing that no SMS was sent.
        assertEquals(View.GONE, cert.findViewById(R.id.btn_cert_number).getVisibility());
    }

    @Test
    public void correctingTheBirthDateClearsTheBirthError() throws Exception {
        // An eight-digit date is expected, so the four digits in 1990 leave the birth-date error
        // showing after the request.
        MyMemberCertActivity cert = requestSms("1990", "01098765432");
        assertEquals(View.VISIBLE, cert.findViewById(R.id.birthday_number_error).getVisibility());
        ((EditText) cert.findViewById(R.id.birthday_number)).setText("19900315");
        // Setting the corrected text alone hides the error; no second request is made.
        assertEquals(View.GONE, cert.findViewById(R.id.birthday_number_error).getVisibility());
    }

    @Test
    public void correctingThePhoneNumberClearsThePhoneError() throws Exception {
        // A seven-digit number leaves the phone error showing after the request.
        MyMemberCertActivity cert = requestSms("19900315", "0109876");
        assertEquals(View.VISIBLE, cert.findViewById(R.id.phone_number_error).getVisibility());
        ((EditText) cert.findViewById(R.id.phone_number)).setText("01098765432");
        assertEquals(View.GONE, cert.findViewById(R.id.phone_number_error).getVisibility());
    }

    /** The certification screen with the name, the given birth date and number and the second carrier, its SMS requested. */
    private static MyMemberCertActivity requestSms(String birth, String phone) {
        MyMemberCertActivity cert = Robolectric.buildActivity(MyMemberCertActivity.class).setup().get();
        ((EditText) cert.findViewById(R.id.name)).setText("김하나");
        ((EditText) cert.findViewById(R.id.birthday_number)).setText(birth);
        ((EditText) cert.findViewById(R.id.phone_number)).setText(phone);
        cert.findViewById(R.id.telecom_picker).performClick();
        // The carrier picker is the latest dialog Robolectric has recorded.
        ListView carriers = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        // Robolectric does not lay out list rows by itself, so populateItems builds them; without
        // it getChildAt(1) would be null.
        shadowOf(carriers).populateItems();
        carriers.getChildAt(1).findViewById(R.id.list_layout).performClick();
        cert.findViewById(R.id.btn_cert_req).performClick();
        return cert;
    }
}
