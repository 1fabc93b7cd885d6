/*
 * Tests the friend invitation screen against the server store. It covers the invited friend list,
 * entering a recommender (the member's own code is refused and another member's code is confirmed
 * and paid), changing the member's invite code, and the clovers paid for sharing the invite. Each
 * test builds the screen, waits for the server's answer with await, and checks both the screen and
 * member 1001's myDto in the store.
 */
package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppStart.LoopbackRunner.class)
public class FriendInvitationActivityTest extends MyTestSupport {

    @Test
    public void invitedFriendsShowWithTheirClovers() throws Exception {
        // Member 1002 named 1001 as recommender and brought in 50 clovers.
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rcmMbrSn", 501);
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rsvgClvrCo", "50");
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        RecyclerView list = invite.findViewById(R.id.friend_recyclerview);
        // One row, because member 1002 is the only member whose rcmMbrSn is set here.
        await(() -> list.getChildCount() == 1);
        assertEquals("두리", ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
        assertEquals("50 c", ((TextView) list.getChildAt(0).findViewById(R.id.friend_cubic)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.btn_code_ch).getVisibility());
    }

    @Test
    public void aRecommenderIsCheckedConfirmedAndRegistered() throws Exception {
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        TextView recommender = invite.findViewById(R.id.recommned_nickname);
        // The nickname field turns clickable after the screen's data loads, and the test waits for
        // that.
        await(recommender::isClickable);
        recommender.performClick();
        // The input is a plain Dialog, not a DialogFragment, so ShadowDialog finds it where
        // dialog() would not.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_code)).setText("R1001");
        // R1001 is the member's own code. The refusal shows in the dialog's info text, not in a
        // toast.
        input.findViewById(R.id.ok).performClick();
        TextView info = input.findViewById(R.id.info_text);
        // The probe returns null while the text is empty, so await keeps waiting and then returns
        // the message itself.
        assertEquals("본인의 추천 코드는 입력할 수 없습니다.", await(() -> info.getText().length() > 0 ? info.getText().toString() : null));

        ((EditText) input.findViewById(R.id.input_code)).setText("R1002");
        input.findViewById(R.id.ok).performClick();
        // Waits until the latest dialog is no longer the input dialog, that is, until the confirm
        // dialog shows with the found member's name.
        Dialog confirm = await(() -> ShadowDialog.getLatestDialog() != input ? ShadowDialog.getLatestDialog() : null);
        assertEquals("이두리", ((TextView) confirm.findViewById(R.id.user_name)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        await(() -> recommender.getText().toString().equals("추천인 두리"));
        // 5120 is the 120 clovers the member starts with plus 5000 paid for the registration; the
        // share test's 120 + 10 = 130 shows the same start.
        assertEquals(5120, member().getAsJsonObject("myDto").get("currClvaCnt").getAsInt());
    }

    /** A code another member has is refused; a free one becomes the member's code, shown, and offered for no further change. */
    @Test
    public void aNewInviteCodeIsSavedAndShown() throws Exception {
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        View change = invite.findViewById(R.id.btn_code_ch);
        await(() -> change.getVisibility() == View.VISIBLE);
        change.performClick();
        // This dialog is a DialogFragment, so dialog() finds its view.
        View input = await(() -> dialog(invite));
        ((EditText) input.findViewById(R.id.input_code)).setText("R1002");
        input.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // A code another member already uses is refused with a toast.
        assertEquals("이미 사용 중인 추천 코드입니다.", await(ShadowToast::getTextOfLatestToast));

        change.performClick();
        View again = await(() -> dialog(invite));
        ((EditText) again.findViewById(R.id.input_code)).setText("HANA77");
        again.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        TextView code = invite.findViewById(R.id.my_recommend_code);
        await(() -> code.getText().toString().equals("HANA77"));
        // After one change the change button is hidden.
        assertEquals(View.GONE, change.getVisibility());
        assertEquals("HANA77", member().getAsJsonObject("myDto").get("rcmdrCd").getAsString());
    }

    /** Picking an app in the invite's share sheet pays the share clovers, with the toast. */
    @Test
    public void sharingTheInvitePaysItsClovers() throws Exception {
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        invite.findViewById(R.id.my_friend_recommend_btn).performClick();
        // getNextStartedActivityForResult removes the chooser intent, which is kept so a result
        // can be returned to it.
        Intent chooser = shadowOf(invite).getNextStartedActivityForResult().intent;
        // The picked component's package is installed with a label so that the package manager
        // knows it.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "chat.app";
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = "chat.app";
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        shadowOf(invite.getPackageManager()).installPackage(chat);
        // The sheet tells the app which app was picked, then returns.
        invite.sendBroadcast(new Intent("com.galvetia.parecis.amore.beautivuration.BROADCAST_FRIEND_SHARE")
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("chat.app", "chat.app.Share")));
        // Runs the broadcast receiver before the result arrives, so the picked app is already
        // known when the result is handled.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(invite).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals("10 클로버가 지급되었습니다.", await(ShadowToast::getTextOfLatestToast));
        // The 120 clovers at the start plus the 10 paid give 130.
        assertEquals(130, member().getAsJsonObject("myDto").get("currClvaCnt").getAsInt());
    }
}
