/*
 * Starts the full main activity against a RewardServer rule and walks the reward home list row by
 * row. It then completes the attendance mission in its own activity and checks that the home tab
 * reloads with the result. The server's answers are held back by locking its monitor during
 * activity setup. Each later check polls through RewardServer.await, because replies arrive
 * asynchronously.
 */
package app.fragment.reward;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.AttendanceCheckActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.RewardServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class RewardMainFragmentTest {

    /**
     * A fresh server for each test, so its request log and data belong to this test alone.
     */
    @Rule
    public RewardServer api = new RewardServer();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The home list's row at the position, scrolled into view. */
    private static View row(RewardMainFragment home, int position) {
        // RecyclerView only creates views for rows it has laid out, so the list scrolls to the row
        // and the looper idles for 100 ms first; otherwise findViewByPosition returns null.
        home.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home.layoutManager.findViewByPosition(position);
    }

    /**
     * The home tab lists the member's sections (banner, missions, clovers, games); a mission done from
     * its card comes back to a reloaded tab that shows it done and the clovers it paid.
     */
    @Test
    public void homeTabShowsTheMissionSectionsAndReloadsAfterAMission() throws Exception {
        BeautyQApp.tag = "FRWD001";
        MainActivity main;
        // The answers wait until the first frame has laid the tabs out, as a network's do.
        synchronized (api.server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The fragment is taken from a static field rather than looked up in the pager.
        RewardMainFragment home = RewardMainFragment.instance;
        assertTrue(RewardServer.await(() -> home.adapter != null));
        // Proves that the home tab asked for the mission sections, not just that its adapter
        // exists.
        assertTrue(api.request("GET /secured/mission/main") != null);
        assertEquals("3 c", ((TextView) main.findViewById(R.id.text_main_header_clova)).getText().toString());

        assertEquals("매일 출석하고", text(row(home, 0), R.id.title));
        View missions = row(home, 1);
        // Before the mission is done, the attendance card offers one clover.
        assertEquals("+1c", text(missions, R.id.cnyAtendDayCnt));
        assertEquals("3 c", text(row(home, 2), R.id.current_clover));
        RecyclerView games = row(home, 3).findViewById(R.id.gamelistview);
        assertEquals("행운의 스크래치", text(games.getChildAt(0), R.id.gameNm));
        assertEquals("피부 상식 퀴즈", text(games.getChildAt(1), R.id.gameNm));

        row(home, 1).findViewById(R.id.attendance_view).performClick();
        Intent attend = shadowOf(main).getNextStartedActivity();
        assertEquals(AttendanceCheckActivity.class.getName(), attend.getComponent().getClassName());
        AttendanceCheckActivity attendance = Robolectric.buildActivity(AttendanceCheckActivity.class, attend).setup().get();
        // A day becomes clickable once the attendance data has loaded; the tap is then answered by
        // marking that day selected.
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(0).isClickable()));
        attendance.dayViews.get(0).performClick();
        assertTrue(RewardServer.await(() -> attendance.dayViews.get(0).isSelected()));
        attendance.onBackPressed();
        // Leaving the attendance screen reloads the home tab. The header's 3 clovers plus the 1
        // paid make 4, and the card shows done instead of +1c.
        assertTrue(RewardServer.await(() -> "4 c".equals(home.cloverCountView.getText().toString())));
        assertEquals("완료", text(row(home, 1), R.id.cnyAtendDayCnt));
    }
}
