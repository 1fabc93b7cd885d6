/*
 * Takes the member through leaving. The screen shows the points and cubic that would be lost; the
 * consent box, a reason and the password are filled; and the leave is confirmed in a dialog. The
 * loopback server then marks the member as left with the chosen reason, and the auto-login token
 * is emptied. A later ID login by the same member is refused, and no screen opens.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberLeaveActivityTest extends MyTestSupport {

    @Test
    public void memberSeesWhatIsLostAndLeavesWithAReason() throws Exception {
        MemberLeaveActivity leave = Robolectric.buildActivity(MemberLeaveActivity.class).setup().get();
        TextView points = leave.findViewById(R.id.leave_point);
        // The balances load asynchronously, so empty text means they have not arrived yet.
        await(() -> points.getText().length() > 0);
        assertEquals("3,500P", points.getText().toString());
        assertEquals("120 c", ((TextView) leave.findViewById(R.id.leave_cubic)).getText().toString());

        ((CheckBox) leave.findViewById(R.id.btn_check)).setChecked(true);
        ((RadioButton) leave.findViewById(R.id.click_sub1)).setChecked(true);
        ((EditText) leave.findViewById(R.id.password)).setText("hana1234!");
        leave.findViewById(R.id.btn_leave).performClick();
        View ask = await(() -> dialog(leave));
        // The view under this id carries the leave label, so clicking it confirms the leave.
        TextView really = ask.findViewById(R.id.btn_dialog_alert_cancel);
        assertEquals("정말로 탈퇴하기", really.getText().toString());
        really.performClick();
        await(() -> "Y".equals(member().get("mbrScsnYn").getAsString()));
        // The first reason option is stored as code "02".
        assertEquals("02", member().get("wtrsCd").getAsString());
        View done = await(() -> dialog(leave));
        assertTrue(texts(done).contains("회원 탈퇴가 완료되었습니다."));
        // Leaving also empties the stored auto-login token.
        assertEquals("", AppPrefs.getAutoToken());

        // Back at the login choices, the member who left is refused by ID.
        done.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        StartSelectActivity choices = open(StartSelectActivity.class, next(leave));
        // Idling the main looper for a second moves the start screen's clock past that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps within 0.5 s of the start are ignored
        choices.findViewById(R.id.btn_id_start).performClick();
        IDLoginActivity login = open(IDLoginActivity.class, next(choices));
        login.idInput.setText("hana01");
        login.passwordInput.setText("hana1234!");
        login.loginButton.performClick();
        // The refusal comes as a dialog, and the login screen starts nothing.
        assertTrue(texts(await(() -> dialog(login))).contains("탈퇴한 회원입니다."));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
