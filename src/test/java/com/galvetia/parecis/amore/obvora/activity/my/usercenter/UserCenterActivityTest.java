/*
 * Drives the user centre screen from its call button to the FAQ screen and then into one FAQ row.
 * The phone call is checked only through the intent the click starts, so no real call is placed.
 * The FAQ screen is built from the intent that the user centre started, so the test follows the
 * app's own hand-over. The last steps rebind a row's holder to show how the adapter resets an
 * unfolded answer.
 */
package com.galvetia.parecis.amore.obvora.activity.my.usercenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppStart.LoopbackRunner.class)
public class UserCenterActivityTest extends MyTestSupport {

    @Test
    public void userCenterCallsTheCentreAndOpensTheFaqWhoseAnswersUnfold() throws Exception {
        // The CALL_PHONE grant has to come before the click, because the assertions expect a
        // direct ACTION_CALL intent rather than some other path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.usercenter_call).performClick();
        Intent call = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:080-000-0000", call.getDataString());

        center.findViewById(R.id.usercenter_title_2).performClick();
        // The FAQ activity is built from the very intent the title click started, so any extras
        // the user centre adds reach it unchanged.
        FAQActivity faq = open(FAQActivity.class, shadowOf(center).getNextStartedActivity());
        assertEquals(4, ((TabLayout) faq.findViewById(R.id.tab_layout_clover)).getTabCount());
        // The list is awaited first and its rows after that, because the FAQ entries fill in after
        // the screen is set up.
        RecyclerView list = await(() -> faq.findViewById(R.id.faq_recyclerview));
        await(() -> list.getChildCount() > 0);
        View first = list.getChildAt(0);
        assertEquals("자주 묻는 질문 1-1", texts(first.findViewById(R.id.list_title)));
        first.findViewById(R.id.list_layout).performClick();
        // Tapping the row's layout unfolds its answer in place, with no new screen.
        assertEquals(View.VISIBLE, first.findViewById(R.id.list_answer_layout).getVisibility());
        // Scrolled away, its holder comes back with another question, folded.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(first), 1);
        // Binding position 1 into the same holder must fold the answer again, so the open state
        // does not carry over to a recycled row.
        assertEquals(View.GONE, first.findViewById(R.id.list_answer_layout).getVisibility());
    }
}
