package com.galvetia.parecis.amore.obvora.activity.my.friendInvitation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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
}
