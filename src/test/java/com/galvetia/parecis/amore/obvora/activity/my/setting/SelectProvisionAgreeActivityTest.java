/*
 * Checks the optional consents. A stored "030" agreement and a DM opt-in show as ticked. Turning
 * on only SMS and saving keeps both, adds the SMS opt-in, and stores "050" as "N".
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class SelectProvisionAgreeActivityTest extends MyTestSupport {

    @Test
    public void agreedTermsShowAndStayAgreedWhenOnlySmsIsTurnedOn() throws Exception {
        JsonObject clauses = new JsonObject();
        clauses.addProperty("030", "Y");
        // These are seeded before the screen is built, so its load sees them.
        member().add("clauseAgm", clauses);
        member().addProperty("dmOptiYn", "Y");
        SelectProvisionAgreeActivity terms = Robolectric.buildActivity(SelectProvisionAgreeActivity.class).setup().get();
        CheckBox sms = terms.findViewById(R.id.select_provision_menu4_check);
        // The first box ticking marks the stored consents as loaded.
        await(() -> ((CheckBox) terms.findViewById(R.id.select_provision_menu1_check)).isChecked());

        // Clicking the row, not its checkbox, toggles SMS.
        terms.findViewById(R.id.select_provision_menu4).performClick();
        terms.findViewById(R.id.btn_save).performClick();
        await(terms::isFinishing);
        // The comparison is on the JSON text, so both key order and the unticked "050" entry
        // count.
        assertEquals("{\"030\":\"Y\",\"050\":\"N\"}", member().get("clauseAgm").toString());
        assertEquals("Y", member().get("dmOptiYn").getAsString());
        assertEquals("Y", member().get("smsOptiYn").getAsString());
        assertEquals(true, sms.isChecked());
    }
}
