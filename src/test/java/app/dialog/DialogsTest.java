package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog2.AlertDialogFragment;
import app.dialog2.AnimationDialogFragment;
import app.dialog2.CommentSelectDialog;
import app.util.FrameAnimationDrawable;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import list.CommentActionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private FragmentManager fm;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private View show(DialogFragment dialog) {
        dialog.show(fm, "dialog");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messageDialogsShowTheirTextAndConfirmCallsBackAndCloses() {
        AlertDialogFragment alert = AlertDialogFragment.newInstance("데이터 차단상태입니다.", null);
        alert.setListener(v -> calls.add("alert"));
        View root = show(alert);
        assertEquals("데이터 차단상태입니다.", text(root, R.id.text_dialog_alert_message));
        assertEquals("확인", text(root, R.id.btn_dialog_alert_confirm));
        click(root, R.id.btn_dialog_alert_confirm);
        assertNull(fm.findFragmentByTag("dialog"));

        ClvrPrizeAlertDialogFragment prize = ClvrPrizeAlertDialogFragment.newInstance("100 클로버 당첨");
        prize.setListener(v -> calls.add("prize"));
        root = show(prize);
        assertEquals("100 클로버 당첨", text(root, R.id.text_dialog_alert_message));
        click(root, R.id.btn_dialog_alert_confirm);

        SurveyAlertDialogFragment survey = SurveyAlertDialogFragment.newInstance();
        survey.setOnConfirmListener(v -> calls.add("survey"));
        click(show(survey), R.id.btn_dialog_alert_confirm);

        assertEquals(Arrays.asList("alert", "prize", "survey"), calls);
        assertNull(fm.findFragmentByTag("dialog"));
    }

    @Test
    public void redConfirmShowsItsLabelsAndEachButtonCallsItsListener() {
        AlertConfirmRedDialogFragment red = AlertConfirmRedDialogFragment.newInstanceWithTexts("", "삭제하시겠습니까?", "취소", "삭제");
        red.setConfirmListener(v -> calls.add("confirm"));
        red.setCancelListener(v -> calls.add("cancel"));
        View root = show(red);
        assertEquals(View.GONE, root.findViewById(R.id.text_dialog_alert_title).getVisibility());
        assertEquals("삭제하시겠습니까?", text(root, R.id.text_dialog_alert_message));
        assertEquals("취소", text(root, R.id.btn_dialog_alert_cancel));
        assertEquals("삭제", text(root, R.id.btn_dialog_alert_confirm));
        click(root, R.id.btn_dialog_alert_cancel);
        assertEquals(Arrays.asList("cancel"), calls);
        assertNull(fm.findFragmentByTag("dialog"));

        // Kept open after confirm when the caller asks for it.
        AlertConfirmRedDialogFragment keep = AlertConfirmRedDialogFragment.newInstance("제목", "내용");
        keep.setConfirmListener(v -> calls.add("confirm"));
        keep.setDismissOnConfirm(false);
        root = show(keep);
        assertEquals("제목", text(root, R.id.text_dialog_alert_title));
        click(root, R.id.btn_dialog_alert_confirm);
        assertEquals(Arrays.asList("cancel", "confirm"), calls);
        assertTrue(keep.getDialog().isShowing());
    }

    @Test
    public void choiceDialogsReportThePickedItem() {
        CertifiedAlertDialogFragment certified = CertifiedAlertDialogFragment.newInstance();
        certified.setListener((v, i) -> calls.add("certified " + i));
        click(show(certified), R.id.btn_dialog_pw);
        assertNull(fm.findFragmentByTag("dialog"));

        new ListSelectDialog(activity).showItemsAt(new ArrayList<>(Arrays.asList("1개월", "2개월", "3개월")),
                (text, position) -> calls.add(text + " " + position), 1);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(list).populateItems();
        assertEquals(3, list.getCount());
        View row = list.getChildAt(1);
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.btn_check)).isChecked());
        list.getChildAt(2).findViewById(R.id.list_layout).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals(Arrays.asList("certified 1", "3개월 2"), calls);
    }

    @Test
    public void sheetsAndActionDialogsCallBackWithTheirChoice() {
        new BottomSheetDialog(i -> { calls.add("carefood " + i); return kotlin.Unit.INSTANCE; }).show(fm, "sheet");
        click(shown("sheet"), R.id.ll_2);
        click(shown("sheet"), R.id.tv_ok);

        new BottomSheetChangeDialog(i -> { calls.add("change " + i); return kotlin.Unit.INSTANCE; }).show(fm, "change");
        click(shown("change"), R.id.ll_change);

        AdultDialog adult = new AdultDialog(activity, v -> calls.add("adult ok"), v -> calls.add("adult cancel"));
        adult.show();
        adult.findViewById(R.id.tv_cancel).performClick();

        // A comment of one's own offers modify and delete; another's offers report only.
        ResponseCommentListDto comment = new ResponseCommentListDto();
        CommentActionListener actions = new CommentActionListener() {
            public void onCommentSelected(ResponseCommentListDto c, int position) { calls.add("delete " + position); }
            public void onCommentReported(ResponseCommentListDto c, int position) { calls.add("report " + position); }
            public void onCommentLiked(ResponseCommentListDto c, int position) { calls.add("modify " + position); }
        };
        CommentSelectDialog own = new CommentSelectDialog(activity, comment, 1, 4, actions);
        own.show();
        assertEquals(View.GONE, own.findViewById(R.id.tv_report).getVisibility());
        own.findViewById(R.id.tv_delete).performClick();
        assertFalse(own.isShowing());
        CommentSelectDialog other = new CommentSelectDialog(activity, comment, 2, 5, actions);
        other.show();
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete).getVisibility());
        other.findViewById(R.id.tv_report).performClick();

        assertEquals(Arrays.asList("carefood 1", "carefood 3", "change 0", "adult cancel", "delete 4", "report 5"), calls);
    }

    /** The root view of the dialog fragment added under the given tag. */
    private View shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }

    @Test
    public void loadingAnimationPlaysItsFramesAndReportsTheEnd() {
        AnimationDialogFragment loading = AnimationDialogFragment.newInstance(R.drawable.animation_loading);
        loading.listener = dialog -> calls.add("finished");
        View root = show(loading);
        Drawable frames = ((ImageView) root.findViewById(R.id.image_dialog_animation)).getBackground();
        assertTrue(frames instanceof FrameAnimationDrawable);
        assertEquals(2, ((FrameAnimationDrawable) frames).getNumberOfFrames());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(calls.contains("finished"));
    }
}
