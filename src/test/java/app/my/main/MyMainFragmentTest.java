/*
 * Starts the main activity with the test server from MyTestSupport, switches to the my tab, and
 * checks the member's summary figures and the profile link. The server's replies are held back by
 * locking it while the activity is built. The summary is read only after the nickname has loaded.
 */
package app.my.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;
import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class MyMainFragmentTest extends MyTestSupport {

    @Test
    public void myTabShowsTheMembersSummaryAndOpensTheProfile() throws Exception {
        // The home tab shows no corners (its banner corner is the home part's).
        server.store.add("exhibitionCorners", new JsonArray());
        MainActivity main;
        // The server answers once Main is on screen, as a network's latency has it.
        synchronized (server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(R.id.my_button).performClick();
        // The my tab is page 3 of the main pager; its view is read after the button switches to
        // it.
        View my = main.pagerAdapter.getItem(3).getView();
        TextView nickname = my.findViewById(R.id.my_nickname);
        await(() -> nickname.getText().length() > 0);

        assertEquals("하나", nickname.getText().toString());
        assertEquals("김하나", ((TextView) my.findViewById(R.id.my_name)).getText().toString());
        // The point total is shown with a thousands separator, and the counts carry unit suffixes.
        assertEquals("120", ((TextView) my.findViewById(R.id.my_month_clova)).getText().toString());
        assertEquals("3,500", ((TextView) my.findViewById(R.id.my_month_point)).getText().toString());
        assertEquals("1건", ((TextView) my.findViewById(R.id.my_buy_comment_count)).getText().toString());
        assertEquals("2개", ((TextView) my.findViewById(R.id.my_event_count)).getText().toString());

        my.findViewById(R.id.my_info_change).performClick();
        assertEquals(MyProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
