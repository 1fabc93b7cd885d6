/*
 * Checks that pushes received for member 1001 are stored, counted as unread, and listed by the
 * notice screen. Each test sets the member number first, because the unread count is looked up by
 * member. The app is put in the background and a push is delivered, and the test waits until the
 * count shows it was stored. Opening the list is what marks the entries read. The second test
 * restarts the app between receiving and listing, so the list must come from stored data rather
 * than memory.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.push.PushTestSupport;
import app.util.AppPrefs;
import app.util.AppPrefsTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class NoticeListTest {

    /** A push the member got is kept and listed, marked new once; opening the list marks it read. */
    @Test
    public void listsTheReceivedPushAsNewThenMarksItRead() throws Exception {
        AppPrefs.setUserNumber("1001");
        // Both tests deliver their pushes with the app in the background.
        PushTestSupport.setInForeground(RuntimeEnvironment.getApplication(), false);
        PushTestSupport.receiveMessage();
        // The push is handled off the test thread, so the test polls the stored unread count
        // rather than checking it at once.
        assertTrue(PushTestSupport.await(() -> AppPrefs.countUnreadNotifications("1001") == 1));

        NoticeList notices = Robolectric.buildActivity(NoticeList.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.notice_recyclerview);
        // With an entry present, the empty-state view stays hidden.
        assertEquals(View.GONE, notices.findViewById(R.id.noti_no_view).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Spring sale", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Everything 20% off", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // The entry still shows as new on its first showing, even though opening the list marks it
        // read.
        assertEquals(View.VISIBLE, row.findViewById(R.id.newImg).getVisibility());
        // The count is already 0 after setup, so marking entries read happens as the list opens.
        assertEquals(0, AppPrefs.countUnreadNotifications("1001"));
    }

    /** Each push received is kept: the app started afresh lists them all. */
    @Test
    public void listsTheReceivedPushesAfterTheAppStartsAfresh() throws Exception {
        AppPrefs.setUserNumber("1001");
        PushTestSupport.setInForeground(RuntimeEnvironment.getApplication(), false);
        // The two pushes carry different time strings, and the count rises from 1 to 2, so the
        // second one adds an entry instead of replacing the first.
        PushTestSupport.receiveMessage("20261214090000");
        assertTrue(PushTestSupport.await(() -> AppPrefs.countUnreadNotifications("1001") == 1));
        PushTestSupport.receiveMessage("20261214091000");
        assertTrue(PushTestSupport.await(() -> AppPrefs.countUnreadNotifications("1001") == 2));

        AppPrefsTest.restartApp();
        NoticeList notices = Robolectric.buildActivity(NoticeList.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.notice_recyclerview);
        // Both entries survive the restart.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
