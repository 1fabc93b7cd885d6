/*
 * Drives the reward home tab against the RewardServer rule. The test adds a member's clover and
 * warning fields and three exhibition corners to the served data, builds MainActivity while
 * holding the server's lock, waits for RewardMainFragment's adapter, then reads rows by adapter
 * position through row and text. With this data, positions 1, 3, 5, 6 and 7 are the warning,
 * clover, product, content and banner rows. Taps are checked by the intent recorded as started
 * next, and the exchange by the request the server saw and the latest toast.
 */
package app.reward.adapter;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.PersonInfoWarnActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.RewardServer;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.fragment.reward.RewardMainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class ExhibitionCornerAdapterTest {

    @Rule
    public RewardServer api = new RewardServer();

    /**
     * Scrolling first makes the RecyclerView lay out a view for the position, and 100 ms of
     * main-looper time lets that layout run. findViewByPosition then returns it, or null if it
     * still is not laid out.
     */
    private static View row(RewardMainFragment home, int position) {
        home.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return home.layoutManager.findViewByPosition(position);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The served corners get their rows (password warning, product and content scrollers, rolling
     * banner), and the clover row's exchange turns the member's clovers into points and reloads the tab.
     */
    @Test
    public void cornersShowAndCloversAreExchangedForPoints() throws Exception {
        // 250 clovers, which the exchange below turns into 3,750 points as the toast reports, 15
        // points each.
        api.member().addProperty("convertibleClovers", 250);
        api.member().addProperty("personInfoWarnYn", "Y");
        String banner = "{\"bannerDTO\":{\"bnrSn\":\"5\",\"banrTtl1\":\"T1\",\"bnrImgUrl\":\"\",\"mvmScrnTyCd\":\"01\"}}";
        for (String corner : new String[]{
                "{\"dspyCrnrMdclCd\":\"100500\",\"caDispSpceNm\":\"추천 상품\",\"exhibitionCornerDetailDTOList\":[{\"productDTO\":{\"prdSn\":\"1\",\"prdNm\":\"크림\",\"salPrc\":10000,\"lprcAmt\":12000,\"pntXchPrusPrdYn\":\"N\",\"rprsImg\":\"\"}}]}",
                "{\"dspyCrnrMdclCd\":\"100700\",\"caDispSpceNm\":\"추천 콘텐츠\",\"exhibitionCornerDetailDTOList\":[{\"contentsDTO\":{\"cntsSn\":\"1\",\"cntsNm\":\"C1\",\"cntsOrigCdNm\":\"o\",\"cntsViews\":3,\"commentCnt\":\"2\",\"bigImgUrl\":\"\"}}]}",
                "{\"dspyCrnrMdclCd\":\"100600\",\"caDispSpceNm\":\"배너\",\"exhibitionCornerDetailDTOList\":[" + banner + "," + banner + "]}"}) {
            // Each corner's JSON is parsed and appended to the server's exhibitionCorners list.
            api.server.list("exhibitionCorners").add(JsonParser.parseString(corner));
        }
        BeautyQApp.tag = "FRWD001";
        MainActivity main;
        // The server's monitor is held while the activity is set up and the main looper runs for
        // 100 ms.
        synchronized (api.server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RewardMainFragment home = RewardMainFragment.instance;
        assertTrue(RewardServer.await(() -> home.adapter != null));

        View warning = row(home, 1);
        assertEquals("김하나님의 정보를 보호하세요", text(warning, R.id.nameView));
        warning.findViewById(R.id.cardView).performClick();
        // Robolectric only records the intent the card click starts, and getNextStartedActivity
        // returns it.
        assertEquals(PersonInfoWarnActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        View products = row(home, 5);
        assertEquals("10,000", text(products, R.id.price));
        // A sale price of 10,000 against a list price of 12,000 is 2,000 off, 16.7%, shown as 17%.
        assertEquals("17%", text(products, R.id.discount));
        products.findViewById(R.id.scroller_container).performClick();
        // The product's prdSn "1" travels as an extra keyed by MarketDetailActivity's simple name.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra(MarketDetailActivity.class.getSimpleName()));
        assertEquals("3", text(row(home, 6), R.id.contents_view_cnt));
        // Two banner entries give an indicator of "1 / 2" while the first is shown.
        assertEquals("1 / 2", text(row(home, 7), R.id.indicator));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        long now = SystemClock.uptimeMillis();
        // The exchange button is triggered here by a bare ACTION_UP touch event at the current
        // uptime, not by performClick.
        row(home, 3).findViewById(R.id.btn_pointchange).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Polls until the row shows "0 c", the balance once all 250 clovers are exchanged.
        assertTrue(RewardServer.await(() -> "0 c".equals(text(row(home, 3), R.id.current_clover))));
        assertTrue(api.request("POST /secured/mission/clover") != null);
        assertEquals("보유하신 클로버가 총 3,750P로 전환 되었습니다.", ShadowToast.getTextOfLatestToast());
    }
}
