/*
 * Checks that MemberInfoChangeActivity, opened with the member's profile, shows the nation and
 * gender labels and saves a new email once consent is ticked. It then finishes with RESULT_OK, and
 * the server's member record holds the new address.
 */
package com.galvetia.parecis.amore.obvora.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberInfoChangeActivityTest extends MyTestSupport {

    @Test
    public void newEmailIsSavedWithConsent() throws Exception {
        // The server's member JSON is turned into ProfileData with Gson, the same type the screen
        // expects in its extra.
        Intent start = new Intent().putExtra("profileData", new Gson().fromJson(member(), ProfileData.class));
        MemberInfoChangeActivity change = Robolectric.buildActivity(MemberInfoChangeActivity.class, start).setup().get();
        // Stored codes are shown as Korean labels, domestic national and female here.
        assertEquals("내국인", ((TextView) change.findViewById(R.id.my_profile_nation)).getText().toString());
        assertEquals("여성", ((TextView) change.findViewById(R.id.my_profile_gender)).getText().toString());
        ((CheckBox) change.findViewById(R.id.termsCheakBox)).setChecked(true);
        ((EditText) change.findViewById(R.id.my_profile_email)).setText("hana.new@example.com");
        change.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the server accepts the change, so waiting on isFinishing
        // waits for the save.
        await(change::isFinishing);
        assertEquals("회원정보가 수정되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // member() reads the server record again, so this sees the stored email.
        assertEquals("hana.new@example.com", member().get("emailAddr").getAsString());
    }
}
