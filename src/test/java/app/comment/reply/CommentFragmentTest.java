/*
 * Drives a video's detail screen against the loopback server. It opens the comment list, then
 * replies to the first comment through the reply panel. It then checks the new row, the stored
 * reply's parent number and the count shown under the video after the list is closed.
 */
package app.comment.reply;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppPrefs;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A video's comments open in place under the player, and a reply is written in the panel above them. */
@RunWith(AppStart.LoopbackRunner.class)
public class CommentFragmentTest {

    /**
     * Returns an empty string while the row is not yet laid out, so await can keep polling instead
     * of failing on a null view.
     */
    private static String row(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? "" : ((TextView) row.findViewById(R.id.comment_text)).getText().toString();
    }

    @Test
    public void aVideosCommentIsAnsweredInPlace() throws Exception {
        // The stored token, index and key are set before the activity is built, so they are in
        // place when it starts.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        // Sets ntceWrtgSn of comment 1 to 7003, the id passed as cntsSn below, so the list for
        // this video includes it.
        Loopback.api.find("comments", "cmtSn", "1").addProperty("ntceWrtgSn", "7003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class).putExtra("cntsSn", "7003");
        ActivityController<ContentDetailActivity> controller = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup();
        ContentDetailActivity detail = controller.get();
        await(() -> detail.contentFragment != null && detail.contentFragment.getView() != null);
        // Only one of the two comment buttons is visible, depending on the layout, so the visible
        // one is clicked.
        View button = detail.findViewById(R.id.comment).getVisibility() == View.VISIBLE ? detail.findViewById(R.id.comment) : detail.findViewById(R.id.comment_center);
        button.performClick();
        await(() -> detail.commentFragment != null && detail.commentFragment.getView() != null);
        RecyclerView list = detail.commentFragment.getView().findViewById(R.id.swipeMenuListView);
        await(() -> row(list, 0).equals("보습 팁 고마워요!"));

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.comment_reply).performClick();
        await(() -> detail.commentReplyFragment != null && detail.commentReplyFragment.getView() != null);
        EditText input = detail.commentReplyFragment.getView().findViewById(R.id.input_text);
        assertEquals("이두리님께 답글 작성", input.getHint().toString());
        input.setText("영상도 좋아요");
        detail.commentReplyFragment.getView().findViewById(R.id.btn_ok).performClick();

        await(() -> row(list, 1).equals("이두리 영상도 좋아요"));
        // uppCaCmntNo of the stored reply equals the cmtSn of the comment answered, which ties the
        // reply to its parent.
        assertEquals("1", Loopback.api.find("comments", "cmtCts", "영상도 좋아요").get("uppCaCmntNo").getAsString());
        // Closing the panel carries its count back to the video.
        detail.commentFragment.getView().findViewById(R.id.btn_close).performClick();
        // Idling runs the posted main-thread work, so the count is updated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" · 댓글 2", ((TextView) detail.findViewById(R.id.commentVideoCnt)).getText().toString());
        // Leaving the screen stops its viewing timer, which would otherwise pay on into later tests.
        controller.pause().stop().destroy();
    }
}
