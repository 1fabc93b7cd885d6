/*
 * Checks the nickname step after sign-up: the passed name is offered, a nickname another member
 * holds is refused, and the offered name is saved. The flow then moves to the friend-code screen,
 * and the server log shows the duplicate check ran just before the save.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.activity.login.LoginTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberNickNameActivityTest extends LoginTestSupport {

    /** Just registered (MemberIDPW passes the name on): another member's nickname is refused, a free one saved. */
    @Test
    public void theNameOfferedAsNicknameIsCheckedAndSaved() throws Exception {
        logIn("1001");
        MemberNickNameActivity nick = Robolectric.buildActivity(MemberNickNameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberNickNameActivity.class)
                        .putExtra("user_name", "김하나")).setup().get();
        assertEquals("김하나", nick.nicknameInput.getText().toString());
        // This nickname is already held by another member on the server.
        nick.nicknameInput.setText("두리");
        nick.nextButton.performClick();
        await(() -> "이미 사용 중인 닉네임입니다.".equals(nick.nicknameErrorText.getText().toString()) ? true : null);
        nick.nicknameInput.setText("김하나");
        // Editing the text after a refusal makes next clickable again.
        assertTrue(nick.nextButton.isClickable());
        nick.nextButton.performClick();

        assertEquals(MemberFriendActivity.class.getName(), next(nick).getComponent().getClassName());
        // The nickname is saved on the signed-in member, 1001.
        assertEquals("김하나", server.find("members", "mbrNo", "1001").getAsJsonObject("myDto").get("mbrNickName").getAsString());
        // The second-to-last request is the duplicate check, since the save comes last; its body
        // starts with an encoding field.
        assertTrue(server.log.get(server.log.size() - 2).contains("duplicateCheckNickName {\"encoding\""));
    }
}
