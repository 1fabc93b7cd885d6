/*
 * Tests a content's comment screen against the loopback API server. The helpers poll while
 * advancing the main looper, read a visible row's text, open a row's more sheet and tap one of its
 * actions, fetch the newest shown dialog fragment of a type, and look up a stored comment by its
 * text. The first test writes, edits and deletes the member's own comment and then reports the
 * seeded one. The second writes a reply on its own screen, hands the result back by hand, and
 * checks that the reply sits under its parent and is stored linked to it.
 */
package com.galvetia.parecis.amore.obvora.activity.Comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.dialog.AlertConfirmRedDialogFragment;
import app.dialog.AlertSelectDialogFragment;
import app.util.AppPrefs;
import server.Loopback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The comment screen of a content: write, edit and delete one's own comment, report another's. */
@RunWith(AppStart.LoopbackRunner.class)
public class CommentActivityTest {

    /**
     * Set by each test before any helper reads it.
     */
    private CommentActivity screen;

    /**
     * idleFor moves the looper clock 100 ms per round, so delayed posts also run. At most 1000
     * rounds means 100 s of looper time and 20 s of real sleep.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("in time", condition.getAsBoolean());
    }

    private String row(int position) {
        RecyclerView list = screen.findViewById(R.id.swipeMenuListView);
        View row = list.getLayoutManager().findViewByPosition(position);
        // A row that is not laid out yields an empty string, so a poll simply fails that round
        // instead of throwing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.comment_text)).getText().toString();
    }

    /** Taps a row's more button and then the action the sheet shows. */
    private void act(int position, int action) {
        RecyclerView list = screen.findViewById(R.id.swipeMenuListView);
        list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_more).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A hidden action fails here loudly instead of being clicked without effect.
        assertEquals(View.VISIBLE, sheet.findViewById(action).getVisibility());
        sheet.findViewById(action).performClick();
        // Idling lets any dialog fragment opened by the action be added before shown looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends DialogFragment> T shown(Class<T> type) {
        // reduce keeps the last match, which is the most recently added fragment; get throws if
        // none is shown.
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).reduce((a, b) -> b).get());
    }

    private JsonObject stored(String text) {
        return Loopback.api.find("comments", "cmtCts", text);
    }

    @Test
    public void ownCommentIsWrittenEditedAndDeletedAndAnotherIsReported() throws Exception {
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("cmtTyCd", "01").putExtra("ntceWrtgSn", "7001");
        screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.txt_recnt);
        TextView input = screen.findViewById(R.id.input_text);
        // Before anything is written, row 0 holds the seeded comment.
        await(() -> row(0).equals("보습 팁 고마워요!"));

        input.setText("저도 해볼게요");
        screen.findViewById(R.id.btn_ok).performClick();
        // The new comment takes row 0, and the count rises from 1 to 2.
        await(() -> row(0).equals("저도 해볼게요") && count.getText().toString().equals("2"));
        assertEquals("김하나", stored("저도 해볼게요").get("mbrNm").getAsString());

        act(0, R.id.tv_modify);
        // The title switches to edit mode, and the same input and OK button then send an edit.
        assertEquals("수정하기", ((TextView) screen.findViewById(R.id.reply_title)).getText().toString());
        input.setText("저도 매일 해볼게요");
        screen.findViewById(R.id.btn_ok).performClick();
        await(() -> row(0).equals("저도 매일 해볼게요"));
        // The serial is read from the server, because the deleted record stays stored with its
        // delYn flag set.
        String cmtSn = stored("저도 매일 해볼게요").get("cmtSn").getAsString();

        act(0, R.id.tv_delete);
        shown(AlertConfirmRedDialogFragment.class).getView().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // After the delete, the seeded comment is back at row 0 and the count returns to 1.
        await(() -> "삭제되었습니다.".equals(ShadowToast.getTextOfLatestToast()) && row(0).equals("보습 팁 고마워요!"));
        assertEquals("1", count.getText().toString());
        assertEquals("Y", Loopback.api.find("comments", "cmtSn", cmtSn).get("delYn").getAsString());

        act(0, R.id.tv_report);
        View reportDialog = shown(AlertSelectDialogFragment.class).getView();
        // Opens the reason list dialog. populateItems creates the ListView children, since
        // Robolectric does not lay them out on its own.
        reportDialog.findViewById(R.id.ll_dialog_alert_select).performClick();
        ListView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(reasons).populateItems();
        // The second reason is chosen, and the report check below expects code 02 for it.
        reasons.getChildAt(1).findViewById(R.id.list_layout).performClick();
        reportDialog.findViewById(R.id.btn_dialog_alert_confirm).performClick();
        await(() -> "신고가 접수되었습니다.".equals(ShadowToast.getTextOfLatestToast()));
        // The report is stored against the seeded comment, whose serial is 1.
        assertEquals("02", Loopback.api.find("commentReports", "cmtSn", "1").get("stmRsnCd").getAsString());
    }

    @Test
    public void aReplyWrittenOnItsOwnScreenGoesUnderTheCommentItAnswers() throws Exception {
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        AppPrefs.setAesKey("IbZS2xxvMo6Lsh7HVTHzVQ==");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("cmtTyCd", "01").putExtra("ntceWrtgSn", "7001");
        screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        await(() -> row(0).equals("보습 팁 고마워요!"));

        RecyclerView list = screen.findViewById(R.id.swipeMenuListView);
        // The reply button of row 0 starts the reply screen instead of writing inline.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.comment_reply).performClick();
        Intent asked = shadowOf(screen).getNextStartedActivity();
        CommentReplyActivity reply = Robolectric.buildActivity(CommentReplyActivity.class, asked).setup().get();
        EditText input = reply.findViewById(R.id.input_text);
        // The hint addresses the author of the comment being answered.
        assertEquals("이두리님께 답글 작성", input.getHint().toString());
        input.setText("어떤 크림 쓰세요?");
        reply.findViewById(R.id.btn_ok).performClick();
        // The reply screen only finishes with OK. Its result is handed to the comment screen by
        // hand on the next line.
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());

        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        // The reply appears at row 1 under its parent, shown with its author's name in front of
        // its text.
        await(() -> row(1).equals("이두리 어떤 크림 쓰세요?"));
        // uppCaCmntNo links the stored reply to the seeded parent comment, serial 1.
        assertEquals("1", stored("어떤 크림 쓰세요?").get("uppCaCmntNo").getAsString());
    }
}
