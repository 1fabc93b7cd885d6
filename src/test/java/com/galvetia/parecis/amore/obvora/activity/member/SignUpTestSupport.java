/*
 * Shared sign-up steps for the member tests. termsThenCert opens the start screen, agrees to all
 * terms and returns the identity-check screen. certify fills that screen, requests and enters the
 * SMS code, and returns the intent the check started. This lets a test see whether the person was
 * routed to ID entry or to the existing-member notice.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.activity.login.LoginTestSupport;

import org.robolectric.Robolectric;

/** The first steps of sign-up, as a user takes them. */
public abstract class SignUpTestSupport extends LoginTestSupport {

    /** Sign-up from the start screen: the terms, agreed all at once, open the identity check. */
    static MemberCertActivity termsThenCert() {
        // Every screen is built from the intent the previous one started, as in the app.
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_first_start).performClick();
        MemberTermsActivity terms = Robolectric.buildActivity(MemberTermsActivity.class,
                shadowOf(choices).getNextStartedActivity()).setup().get();
        // One tap on all-agree ticks every term, after which next becomes clickable.
        terms.allAgreeLayout.performClick();
        assertTrue(terms.nextLayout.isClickable());
        terms.nextLayout.performClick();
        return Robolectric.buildActivity(MemberCertActivity.class, shadowOf(terms).getNextStartedActivity()).setup().get();
    }

    /** Fills in the identity, answers the SMS code and returns the screen the check leads to. */
    Intent certify(MemberCertActivity cert, String name, String birthday, String phone) throws Exception {
        cert.nameEdit.setText(name);
        cert.birthdayEdit.setText(birthday);
        cert.phoneEdit.setText(phone);
        // Each picker opens a choice list and pick(0) takes its first entry; all three must be set
        // before the request button is clickable.
        cert.findViewById(R.id.btn_gender).performClick();
        pick(0);
        cert.findViewById(R.id.btn_nationality).performClick();
        pick(0);
        cert.telecomPicker.performClick();
        pick(0);
        assertTrue(cert.btnCertReq.isClickable());
        cert.btnCertReq.performClick();
        // The code-entry button becomes visible only once the server has sent the SMS.
        await(() -> cert.btnCertNumber.getVisibility() == View.VISIBLE ? true : null);
        // The code is the SMS text with every non-digit removed, e.g. a message reading "[123456]"
        // gives 123456.
        cert.certEdit.setText(lastSms(phone).replaceAll("\\D", ""));
        cert.btnNext.performClick();
        // The check's outcome is read from whichever activity it starts next.
        return next(cert);
    }
}
