/*
 * Checks the friend-code mission: the screen loads the reward amount, a valid code pays clovers
 * and records the referral on the server, and confirming the alert moves on to Main.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.dialog2.AlertDialogFragment;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberFriendActivityTest extends LoginTestSupport {

    @Test
    public void aFriendsCodePaysTheMissionCloversThenMainOpens() throws Exception {
        logIn("1001");
        MemberFriendActivity friend = Robolectric.buildActivity(MemberFriendActivity.class).setup().get();
        // The mission text comes from the server; the code is entered only after the 5,000 reward
        // has been shown.
        await(() -> friend.friendDesc.getText().toString().contains("5,000") ? true : null);

        friend.friendCodeInput.setText("R1002");
        // A non-empty code makes the button clickable.
        assertTrue(friend.clovaButton.isClickable());
        friend.clovaButton.performClick();
        Dialog paid = dialog(friend, AlertDialogFragment.class);
        assertTrue(((TextView) paid.findViewById(R.id.text_dialog_alert_message)).getText().toString()
                .startsWith("5,000 클로버가 지급되었습니다."));
        JsonObject my = server.find("members", "mbrNo", "1001").getAsJsonObject("myDto");
        // 5,120 is the 5,000 paid on top of the 120 already held, matching the amount in the
        // dialog.
        assertEquals(5120, my.get("currClvaCnt").getAsInt());
        // The referral is stored on the paying member's record at the same time as the clovers.
        assertEquals(502, my.get("rcmMbrSn").getAsInt());

        paid.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // Main starts only after the alert is confirmed, not when the clovers are paid.
        assertEquals(MainActivity.class.getName(), shadowOf(friend).getNextStartedActivity().getComponent().getClassName());
    }
}
