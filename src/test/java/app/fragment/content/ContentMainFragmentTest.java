/*
 * Opens the lounge fragment inside a bare activity against the loopback server. It checks what
 * each category tab lists, how sub-category chips switch lists, and that the detail screen hands
 * an updated comment count back to its row. Tests edit server data through Loopback.api to set up
 * a case. Loading is asynchronous, so every check after a tap first waits through await until the
 * expected texts appear.
 */
package app.fragment.content;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.content.list.ContentListFragment;
import app.content.list.ContentListVideoFragment;
import app.content.list.ContentListSubFragment;
import app.util.AppPrefs;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.AppStart.await;
import static com.galvetia.parecis.amore.obvora.AppStart.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The lounge tab: category tabs over one content list per category, sub-category chips inside. */
@RunWith(AppStart.LoopbackRunner.class)
public class ContentMainFragmentTest {

    /** The logged-in member's lounge tab, opened as the main screen's pager opens it. */
    private static ContentMainFragment openLounge() {
        // The session token, key index and key are stored before the fragment exists, since its
        // first requests run as soon as showInitialFragment is called.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ContentMainFragment lounge = new ContentMainFragment();
        // commitNow attaches the fragment synchronously, so its view and binding exist before
        // showInitialFragment runs.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lounge).commitNow();
        // The main screen's pager does this when the lounge tab is selected.
        lounge.showInitialFragment();
        return lounge;
    }

    @Test
    public void loungeListsEachCategorysContentsAndASubCategorysLiveShow() throws Exception {
        ContentMainFragment lounge = openLounge();

        // Waits for the first page and its rows because both arrive asynchronously; texts collects
        // the text of each view with the given id under a root.
        await(() -> lounge.getCurrentPage() != null && !texts(lounge.getCurrentPage().getView(), R.id.cntsNm).isEmpty());
        assertEquals(Arrays.asList("뷰티팁", "영상", "라이프"), texts(lounge.binding.scrollItemContainer, R.id.tv));
        assertEquals(Arrays.asList("선크림 바르는 순서 5장", "봄철 피부 보습 가이드"), texts(lounge.getCurrentPage().getView(), R.id.cntsNm));
        // Two contents are listed but only one count text is expected, so only one of those rows
        // shows a comment count.
        assertEquals(Arrays.asList(" · 댓글 1"), texts(lounge.getCurrentPage().getView(), R.id.commentCnt));

        // The video category lists its videos in the player list.
        lounge.binding.scrollItemContainer.getChildAt(1).performClick();
        await(() -> lounge.getCurrentPage() instanceof ContentListVideoFragment
                && texts(lounge.getCurrentPage().getView(), R.id.cntsNm).equals(Arrays.asList("1분 데일리 메이크업")));

        lounge.binding.scrollItemContainer.getChildAt(2).performClick();
        // The cast runs without waiting, so the click must switch the current page at once; only
        // the page's rows load later.
        ContentListSubFragment life = (ContentListSubFragment) lounge.getCurrentPage();
        await(() -> texts(life.getView(), R.id.cntsNm).equals(Arrays.asList("제철 채소 식단")));
        // The life page lists its two sub-categories as chips in its bottom bar.
        assertEquals(Arrays.asList("푸드", "운동"), texts(life.binding.bottomBar, R.id.tv_title));

        life.binding.bottomBar.getChildAt(1).performClick();
        // The second chip's list holds a single live item, recognised by its type label.
        await(() -> texts(life.getView(), R.id.tv_type).equals(Arrays.asList("LIVE")));
        assertEquals(Arrays.asList("홈트레이닝 라이브"), texts(life.getView(), R.id.cntsNm));
        life.getView().findViewById(R.id.contentview).performClick();
        // Tapping the content starts ContentDetailActivity with the content's number under
        // contentSnKey; the shadow records the intent instead of launching it.
        assertEquals("7005", shadowOf(lounge.getActivity()).getNextStartedActivity().getStringExtra(ContentDetailActivity.contentSnKey));
    }

    @Test
    public void aSubCategoryOfVideosTakesTheSortBarAwayOnlyWhileItShows() throws Exception {
        // The category record is edited before the lounge opens, so the flag is already in the
        // data the fragment loads; mainVdYn set to "Y" makes this sub-category open the video
        // list.
        Loopback.api.find("contentCategories", "cd", "CT0302").addProperty("mainVdYn", "Y");
        ContentMainFragment lounge = openLounge();
        // Three tabs mean the category list has loaded, so the third tab can be tapped.
        await(() -> lounge.getCurrentPage() != null && lounge.binding.scrollItemContainer.getChildCount() == 3);
        lounge.binding.scrollItemContainer.getChildAt(2).performClick();
        ContentListSubFragment life = (ContentListSubFragment) lounge.getCurrentPage();
        await(() -> life.getView() != null && life.binding.bottomBar.getChildCount() == 2);

        life.binding.bottomBar.getChildAt(1).performClick();
        await(() -> life.getChildFragmentManager().findFragmentById(R.id.contentSubFrame) instanceof ContentListVideoFragment);
        // The sort bar hides while the video list fills the sub-frame.
        assertEquals(View.GONE, life.binding.sortBar.rootLayout.getVisibility());
        // Tapping the lounge tab again while the video list shows.
        lounge.scrollToTop();
        life.binding.bottomBar.getChildAt(0).performClick();
        await(() -> life.getChildFragmentManager().findFragmentById(R.id.contentSubFrame) instanceof ContentListFragment);
        assertEquals(View.VISIBLE, life.binding.sortBar.rootLayout.getVisibility());
    }

    @Test
    public void aContentReadFromTheListUpdatesItsRowOnReturn() throws Exception {
        ContentMainFragment lounge = openLounge();
        AppCompatActivity main = (AppCompatActivity) lounge.getActivity();
        // Waits until the row shows the single comment the server starts with.
        await(() -> lounge.getCurrentPage() != null && texts(lounge.getCurrentPage().getView(), R.id.commentCnt).equals(Arrays.asList(" · 댓글 1")));

        // Someone else comments meanwhile; the detail shows the new count and hands it back to the list.
        JsonObject other = Loopback.api.find("comments", "cmtSn", "1").deepCopy();
        other.addProperty("cmtSn", "9");
        Loopback.api.list("comments").add(other);
        ContentListFragment tips = (ContentListFragment) lounge.getCurrentPage();
        // The second row is the content whose count reads 1; findViewByPosition returns null if
        // that row has not been laid out.
        tips.binding.contentList.getLayoutManager().findViewByPosition(1).findViewById(R.id.contentview).performClick();
        // The detail activity is built from the intent the click recorded, since Robolectric does
        // not launch started activities by itself.
        ActivityController<ContentDetailActivity> detail = Robolectric.buildActivity(ContentDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        await(() -> ((TextView) detail.get().findViewById(R.id.commentCnt)).getText().toString().equals("댓글 2"));
        // Driving the detail through pause, stop and destroy is what hands the new count back, so
        // the row changes from 1 to 2.
        detail.pause().stop().destroy();
        await(() -> texts(tips.getView(), R.id.commentCnt).equals(Arrays.asList(" · 댓글 2")));
    }
}
