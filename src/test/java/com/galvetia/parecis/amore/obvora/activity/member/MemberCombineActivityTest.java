/*
 * Covers converting a member who has no login ID after an SNS login. combine() simulates the SNS
 * page's JavaScript callback, follows MemberCombineActivity to MemberIDPWActivity, checks an ID
 * and fills matching passwords. Each test then alters the server's member record before pressing
 * next. The first test expects the ID and password saved and Main opened. The second marks the
 * member dormant after the ID check and expects a refusal and an unchanged record.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.login.KakaoLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.login.LoginTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberCombineActivityTest extends LoginTestSupport {

    /** A member known by name and number only signs in by SNS, is sent to the conversion, and picks an ID. */
    @Test
    public void memberWithoutAnIdConvertsAndIsSignedIn() throws Exception {
        // The server returns its live record, so changes here and the server's later writes are
        // seen through the same object.
        JsonObject member = server.find("members", "mbrNo", "1001");
        // With no login ID the server treats the SNS sign-in as one needing conversion.
        member.remove("loginId");
        MemberIDPWActivity idpw = combine();
        idpw.nextButton.performClick();

        assertEquals(MainActivity.class.getName(), next(idpw).getComponent().getClassName());
        // Signing in stores the member number in AppPrefs.
        assertEquals("1001", AppPrefs.getUserNumber());
        assertEquals("hanakim7", member.get("loginId").getAsString());
        assertEquals("hana5678!", member.get("loginPwd").getAsString());
    }

    /** A member gone dormant while picking an ID is refused, and the member keeps no new ID or password. */
    @Test
    public void dormantMemberCombineIsRefusedAndChangesNothing() throws Exception {
        JsonObject member = server.find("members", "mbrNo", "1001");
        member.remove("loginId");
        MemberIDPWActivity idpw = combine();
        // The dormant flag is set after the ID check so that only the final submission meets it.
        member.addProperty("drmMbrYn", "Y");
        // A deep copy is taken because the member object is live; equals then compares the JSON
        // trees structurally.
        JsonObject before = member.deepCopy();
        idpw.nextButton.performClick();

        assertEquals("휴면 상태인 계정입니다. 휴면 해제 후 이용해 주세요.", await(ShadowToast::getTextOfLatestToast));
        assertEquals(before, member);
    }

    /** From the SNS login to the ID and password screen, with hanakim7 / hana5678! filled in. */
    private MemberIDPWActivity combine() throws Exception {
        KakaoLoginActivity kakao = Robolectric.buildActivity(KakaoLoginActivity.class).setup().get();
        WebView page = kakao.findViewById(R.id.webview);
        ((KakaoLoginActivity.SnsLoginBridge) shadowOf(page).getJavascriptInterface("BtqApp"))
                .setSnsLoginResult("BQR_JOINON_S000", "", "김하나", "01012345678");
        // The login screen starts the conversion notice as its next activity.
        Intent combine = next(kakao);
        assertEquals(MemberCombineActivity.class.getName(), combine.getComponent().getClassName());

        MemberCombineActivity notice = Robolectric.buildActivity(MemberCombineActivity.class, combine).setup().get();
        assertEquals("김하나", notice.userNameView.getText().toString());
        notice.findViewById(R.id.btn_join).performClick();
        MemberIDPWActivity idpw = Robolectric.buildActivity(MemberIDPWActivity.class,
                shadowOf(notice).getNextStartedActivity()).setup().get();
        idpw.userIdField.setText("hanakim7");
        assertTrue(idpw.overlapButton.isEnabled());
        idpw.overlapButton.performClick();
        // await waits for a non-null value, so false is mapped to null until the server confirms
        // the ID is free.
        await(() -> idpw.idAvailable ? true : null);
        idpw.pwField.setText("hana5678!");
        idpw.rePwField.setText("hana5678!");
        // The next button only becomes clickable with a checked ID and two matching passwords.
        assertTrue(idpw.nextButton.isClickable());
        return idpw;
    }
}
