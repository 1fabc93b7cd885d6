package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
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

@RunWith(AppStart.LoopbackRunner.class)
public class FriendInvitationActivityTest extends MyTestSupport {

    @Test
    public void invitedFriendsShowWithTheirClovers() throws Exception {
        // Member 1002 named 1001 as recommender and brought in 50 clovers.
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rcmMbrSn", 501);
        server.find("members", "mbrNo", "1002").getAsJsonObject("myDto").addProperty("rsvgClvrCo", "50");
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        RecyclerView list = invite.findViewById(R.id.friend_recyclerview);
        await(() -> list.getChildCount() == 1);
        assertEquals("두리", ((TextView) list.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
        assertEquals("50 c", ((TextView) list.getChildAt(0).findViewById(R.id.friend_cubic)).getText().toString());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.btn_code_ch).getVisibility());
    }

    @Test
    public void aRecommenderIsCheckedConfirmedAndRegistered() throws Exception {
        FriendInvitationActivity invite = Robolectric.buildActivity(FriendInvitationActivity.class).setup().get();
        TextView recommender = invite.findViewById(R.id.recommned_nickname);
        await(recommender::isClickable);
        recommender.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_code)).setText("R1001");
        input.findViewById(R.id.ok).performClick();
        TextView info = input.findViewById(R.id.info_text);
        assertEquals("본인의 추천 코드는 입력할 수 없습니다.", await(() -> info.getText().length() > 0 ? info.getText().toString() : null));

        ((EditText) input.findViewById(R.id.input_code)).setText("R1002");
        input.findViewById(R.id.ok).performClick();
        Dialog confirm = await(() -> ShadowDialog.getLatestDialog() != input ? ShadowDialog.getLatestDialog() : null);
        assertEquals("이두리", ((TextView) confirm.findViewById(R.id.user_name)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        await(() -> recommender.getText().toString().equals("추천인 두리"));
        assertEquals(5120, member().getAsJsonObject("myDto").get("currClvaCnt").getAsInt());
    }
}
