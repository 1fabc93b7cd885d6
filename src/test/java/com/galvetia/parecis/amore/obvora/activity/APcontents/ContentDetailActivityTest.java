/*
 * Opens content detail screens against the loopback API server and checks each one's body by its
 * template. Every controller goes into a list, so the @After method can tear all of them down. The
 * first test shortens the content's viewing-timer setting so the clover fills quickly. It then
 * expects a reward toast, a hidden progress view, a start of the coin screen, the member's
 * convertible clovers raised by ten, and the content-view record reaching its type code. The
 * second test opens card, video, link and live contents through the open helper, then sets the
 * live reservation's state to 0 to compare on-air and before-air taps.
 */
package com.galvetia.parecis.amore.obvora.activity.APcontents;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketDetailActivity;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightCoinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.content.list.ContentDetailGripMiniFragment;
import app.dialog2.AlertDialogRedBtnFragment;
import app.util.AppPrefs;
import server.ApiServer;
import server.Loopback;

import java.util.ArrayList;
import java.util.List;

import static com.galvetia.parecis.amore.obvora.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A content opened from a list: its body by template, and the clover its viewing earns. */
@RunWith(AppStart.LoopbackRunner.class)
public class ContentDetailActivityTest {

    private final List<ActivityController<ContentDetailActivity>> opened = new ArrayList<>();

    /** Leaving each screen stops its viewing timer, which would otherwise pay on into later tests. */
    @After
    public void leave() {
        // Each screen is taken through pause, stop and destroy in lifecycle order.
        opened.forEach(controller -> controller.pause().stop().destroy());
    }

    @Test
    public void blogContentShowsItsBodyAndViewingFillsTheCloverThatPays() throws Exception {
        ApiServer api = Loopback.api;
        // The session prefs are seeded before the screen is built.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        // The clover fills in a thousand ticks of this many milliseconds.
        api.find("contents", "cntsSn", "7001").addProperty("ctntInqTimeSettNss", 1);

        // The balance is read before the screen opens, so the later check measures only the
        // change, for example 50 before must become 60 after.
        int clovers = api.find("members", "mbrNo", "1001").get("convertibleClovers").getAsInt();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("cntsSn", "7001");
        opened.add(Robolectric.buildActivity(ContentDetailActivity.class, intent).setup());
        ContentDetailActivity detail = opened.get(0).get();
        TextView commentCount = detail.findViewById(R.id.commentCnt);
        // Waits on both the body view and the comment count, since each fills in separately.
        await(() -> detail.findViewById(R.id.textview) != null && commentCount.getText().toString().equals("댓글 1"));
        assertEquals("봄철 피부 보습 가이드", ((TextView) detail.findViewById(R.id.cntsNm)).getText().toString());
        assertEquals("건조한 봄, 보습이 먼저입니다", ((TextView) detail.findViewById(R.id.textview)).getText().toString());

        // With one-millisecond ticks, a thousand ticks fill the clover after about 1000 × 1 = 1000
        // ms, so the toast is waited for.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("콘텐츠 읽기 보상 10C 지급되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.progressView.getVisibility());
        // The coin screen is started after the reward is paid.
        assertEquals(WeightCoinActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(clovers + 10, api.find("members", "mbrNo", "1001").get("convertibleClovers").getAsInt());
        // The view record's type code is updated asynchronously, so it is polled rather than
        // asserted at once.
        await(() -> api.find("contentViews", "cntsSn", "7001").get("mssnPyCnDtlTyCd").getAsString().equals("0502"));
    }

    /**
     * Builds and records a controller, then waits until the template's fragment has a view,
     * because the body is inflated only after the content loads.
     */
    private ContentDetailActivity open(String cntsSn) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("cntsSn", cntsSn);
        opened.add(Robolectric.buildActivity(ContentDetailActivity.class, intent).setup());
        // Takes the last entry, since earlier open calls have already added theirs.
        ContentDetailActivity detail = opened.get(opened.size() - 1).get();
        await(() -> detail.contentFragment != null && detail.contentFragment.getView() != null);
        return detail;
    }

    /**
     * Searches the fragment's view rather than the activity, so it only works after open has
     * waited for that view.
     */
    private static String text(ContentDetailActivity detail, int id) {
        return ((TextView) detail.contentFragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void cardVideoLinkAndLiveContentsShowTheirBodies() throws Exception {
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");

        ContentDetailActivity card = open("7002");
        assertEquals("선크림 바르는 순서 5장", text(card, R.id.cntsNm));
        // The card content has two pages, and the first one is showing.
        assertEquals("1 / 2", text(card, R.id.page_count));

        ContentDetailActivity video = open("7003");
        assertEquals("1분 데일리 메이크업", text(video, R.id.cntsNm));
        assertEquals("다른 영상 동영상", text(video, R.id.content_detail_video_other));

        ContentDetailActivity link = open("7004");
        assertEquals("https://greating.example", text(link, R.id.cntslink));
        WebView page = link.contentFragment.getView().findViewById(R.id.webview);
        // The link content loads its page URL into the web view.
        assertEquals("https://greating.example/recipes/spring", shadowOf(page).getLastLoadedUrl());

        // A live show's product opens its market page while the reservation is on air.
        ContentDetailActivity live = open("7005");
        RecyclerView products = live.contentFragment.getView().findViewById(R.id.grip_tv_recyclerView);
        // Selected position 1 goes with the reservation on air here; after the state is set to 0
        // below, position 0 is expected instead.
        await(() -> products.getChildCount() == 1 && ((ContentDetailGripMiniFragment) live.contentFragment).getSelectedPosition() == 1);
        products.getChildAt(0).performClick();
        // The market screen receives the product id under its class's simple name as the extra
        // key.
        assertEquals("3102", shadowOf(live).getNextStartedActivity().getStringExtra(MarketDetailActivity.class.getSimpleName()));

        // Before the show goes on air the product only tells so.
        Loopback.api.find("gripReservations", "reservationId", "rsv-7005").addProperty("state", 0);
        // The same content opens in a new controller, so it reads the changed reservation state.
        ContentDetailActivity early = open("7005");
        RecyclerView earlyProducts = early.contentFragment.getView().findViewById(R.id.grip_tv_recyclerView);
        await(() -> earlyProducts.getChildCount() == 1 && ((ContentDetailGripMiniFragment) early.contentFragment).getSelectedPosition() == 0);
        earlyProducts.getChildAt(0).performClick();
        // Idling commits the dialog fragment before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment notice = (DialogFragment) early.getSupportFragmentManager().findFragmentByTag(AlertDialogRedBtnFragment.class.getName());
        assertEquals("판매 예정 중인 상품입니다", ((TextView) notice.getView().findViewById(R.id.text_dialog_alert_message)).getText().toString());
        // The before-air tap must start no activity.
        assertEquals(null, shadowOf(early).getNextStartedActivity());
    }
}
