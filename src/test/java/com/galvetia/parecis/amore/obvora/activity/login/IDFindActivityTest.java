/*
 * Follows the find-ID path from IDLoginActivity. The find screen needs a name, birthday, phone and
 * three list choices before it asks the server for an SMS code. With the code entered, it starts
 * IDFindSuccessActivity, which shows the member's id and can text that id to the same phone.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class IDFindActivityTest extends LoginTestSupport {

    @Test
    public void smsCheckFindsTheIdWhichCanBeTextedToo() throws Exception {
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class).setup().get();
        login.findViewById(R.id.id_find).performClick();
        // Robolectric only records a started intent, so the test builds that intent into a real
        // activity.
        IDFindActivity find = Robolectric.buildActivity(IDFindActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        find.nameEdit.setText("김하나");
        find.birthdayEdit.setText("19900315");
        find.phoneEdit.setText("01012345678");
        find.findViewById(R.id.btn_gender).performClick();
        // Each picker opens a list dialog, and pick(0) clicks its first row. This must happen
        // before the next picker replaces the latest dialog.
        pick(0);
        find.findViewById(R.id.btn_nationality).performClick();
        pick(0);
        find.telecomPicker.performClick();
        pick(0);
        // The find button becomes clickable only once every field and choice is filled.
        assertTrue(find.findButton.isClickable());
        find.findButton.performClick();
        await(() -> find.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);

        find.certNumberEdit.setText(lastSms("01012345678").replaceAll("\\D", ""));
        find.idFindButton.performClick();
        Intent found = next(find);
        assertEquals(IDFindSuccessActivity.class.getName(), found.getComponent().getClassName());

        IDFindSuccessActivity success = Robolectric.buildActivity(IDFindSuccessActivity.class, found).setup().get();
        assertEquals("hana01", ((TextView) success.findViewById(R.id.find_id)).getText().toString());
        success.idPhoneButton.performClick();
        // Sending the id is asynchronous, so the test waits until the latest SMS to that phone
        // contains the id.
        await(() -> lastSms("01012345678").contains("hana01") ? true : null);
    }
}
