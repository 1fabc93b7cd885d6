/*
 * Robolectric tests that call DialogHelper's show methods on a real activity's fragment manager
 * and check each dialog's text, buttons and callbacks. Every check first goes through shown, which
 * runs the main looper, finds the fragment by its tag and confirms its dialog is showing; only
 * then are views read or clicked by id. Callbacks append labels to the shared calls list, and each
 * test compares the whole list at the end, so that one assertion checks which listeners fired, how
 * often, and in what order. Most dialogs are tagged with their fragment class name; the permission
 * and invite dialogs use fixed string tags.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dialog.option.OptionSelectDialog;
import app.dialog2.AlertDialogFragment;
import app.dialog2.AnimationDialogFragment;
import app.dialog2.ImageDialogFragment;
import app.dialog2.PermissionDialogFragment;
import app.util.FrameAnimationDrawable;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogHelperTest {

    private AppCompatActivity activity;
    private FragmentManager fm;
    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit the dialog transactions.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private static void idle() {
        // Showing and dismissing a DialogFragment is posted to the main looper, so fragments only
        // appear or disappear after this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The root view of the dialog fragment the helper added under the given tag. */
    private View shown(String tag) {
        // Idle first, because the show call only scheduled the transaction and the tag lookup
        // would otherwise find nothing.
        idle();
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        assertTrue(dialog.getDialog().isShowing());
        // The fragment's inflated content view, used as the root for every findViewById in the
        // checks.
        return dialog.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling after the click lets a dismissal finish, so a following assertNull on the tag
        // holds.
        idle();
    }

    /**
     * Several helpers (plain alert, prize, survey, quiz, select, certified) share
     * AlertDialogFragment under this tag, so each must be closed before the next one is shown.
     */
    private static final String ALERT = AlertDialogFragment.class.getName();

    @Test
    public void messageDialogsShowTheirTextAndConfirmCallsBack() {
        DialogHelper.showAlertDialogWithListener(fm, "데이터 차단상태입니다.", v -> calls.add("alert"));
        View root = shown(ALERT);
        assertEquals("데이터 차단상태입니다.", text(root, R.id.text_dialog_alert_message));
        click(root, R.id.btn_dialog_alert_confirm);
        // Confirm both calls the listener and removes the fragment.
        assertNull(fm.findFragmentByTag(ALERT));

        DialogHelper.showRedBtnDialogWithTexts(fm, "안내", "삭제되었습니다.", v -> calls.add("red"));
        // The red-button variant is tagged with its own class name, not ALERT.
        root = shown(app.dialog2.AlertDialogRedBtnFragment.class.getName());
        assertEquals("안내", text(root, R.id.text_dialog_alert_title));
        click(root, R.id.btn_dialog_alert_confirm);

        DialogHelper.showClvrPrizeDialog(fm, "100 클로버 당첨", v -> calls.add("prize"));
        root = shown(ALERT);
        assertEquals("100 클로버 당첨", text(root, R.id.text_dialog_alert_message));
        click(root, R.id.btn_dialog_alert_confirm);

        // The survey dialog takes no text; only its confirm callback is checked.
        DialogHelper.showSurveyDialog(fm, v -> calls.add("survey"));
        click(shown(ALERT), R.id.btn_dialog_alert_confirm);

        // With canYn "N", the title is fixed text, canNm appears in quotes inside the sub-title,
        // and isNextView "false" sets the confirm button's text, as the three asserts below show.
        Map<String, String> quiz = new HashMap<>();
        quiz.put("canYn", "N");
        quiz.put("canNm", "보습");
        quiz.put("isNextView", "false");
        DialogHelper.showQuizDialog(fm, quiz, v -> calls.add("quiz"));
        root = shown(ALERT);
        assertEquals("땡!", text(root, R.id.text_dialog_alert_title));
        assertEquals("정답은 \"보습\" 입니다.", text(root, R.id.text_dialog_alert_sub_title));
        assertEquals("다음", text(root, R.id.btn_dialog_alert_confirm));
        click(root, R.id.btn_dialog_alert_confirm);

        // One entry per dialog, in the order shown, so each confirm fired its own listener exactly
        // once.
        assertEquals(Arrays.asList("alert", "red", "prize", "survey", "quiz"), calls);
        assertNull(fm.findFragmentByTag(ALERT));
    }

    @Test
    public void twoButtonDialogsCallTheListenerOfTheButtonPressed() {
        // An empty title is passed; only the message and the confirm button's text are checked.
        DialogHelper.showConfirmRedDialogWithCancel(fm, "", "삭제하시겠습니까?", "취소", "삭제",
                v -> calls.add("confirm"), v -> calls.add("cancel"));
        View root = shown(AlertConfirmRedDialogFragment.class.getName());
        assertEquals("삭제하시겠습니까?", text(root, R.id.text_dialog_alert_message));
        assertEquals("삭제", text(root, R.id.btn_dialog_alert_confirm));
        // Only the confirm listener fires here; the final list has no "cancel" entry.
        click(root, R.id.btn_dialog_alert_confirm);

        // Consent: confirming reports only the confirm; closing without it reports the cancel.
        DialogHelper.showPermissionDialog(fm, v -> calls.add("agree"), v -> calls.add("closed"));
        click(shown("DialogPermissionFragment"), R.id.btn_dialog_alert_confirm);
        assertNull(fm.findFragmentByTag("DialogPermissionFragment"));
        DialogHelper.showPermissionDialog(fm, v -> calls.add("agree"), v -> calls.add("closed"));
        // The second permission dialog is dismissed directly, with no button, and the final list
        // shows that this reports the close listener.
        shown("DialogPermissionFragment");
        ((PermissionDialogFragment) fm.findFragmentByTag("DialogPermissionFragment")).dismiss();
        idle();

        // Invite code: confirm stays off until a code is typed and hands the code on.
        DialogHelper.showInviteFriendDialog(fm, v -> calls.add("invite " + v.getTag()), v -> calls.add("invite closed"));
        root = shown("DialogFriendInvitationFragment");
        // Before any code is typed the confirm button is disabled.
        assertFalse(root.findViewById(R.id.btn_dialog_alert_confirm).isEnabled());
        ((EditText) root.findViewById(R.id.input_code)).setText("ABC12");
        assertTrue(root.findViewById(R.id.btn_dialog_alert_confirm).isEnabled());
        // The confirm listener reads the code from the view's tag, giving the entry "invite
        // ABC12".
        click(root, R.id.btn_dialog_alert_confirm);

        // No "invite closed" entry: a confirmed invite does not also report the close listener.
        assertEquals(Arrays.asList("confirm", "agree", "closed", "invite ABC12"), calls);
    }

    /** Cancelling the invite code reports one cancel, with the typed code. */
    @Test
    public void invitationCancelReportsOnceWithTheTypedCode() {
        // The close listener also reads the view's tag, so its entry carries the typed code.
        DialogHelper.showInviteFriendDialog(fm, v -> calls.add("invite " + v.getTag()), v -> calls.add("invite closed " + v.getTag()));
        View root = shown("DialogFriendInvitationFragment");
        ((EditText) root.findViewById(R.id.input_code)).setText("ABC12");
        click(root, R.id.btn_dialog_alert_cancel);

        assertNull(fm.findFragmentByTag("DialogFriendInvitationFragment"));
        // Exactly one entry: cancelling neither fires the confirm listener nor reports the close a
        // second time when the dialog goes away.
        assertEquals(Arrays.asList("invite closed ABC12"), calls);
    }

    @Test
    public void choiceDialogsReportThePickedItem() {
        DialogHelper.showSelectDialog(fm, "신고 사유", "사유를 선택해 주세요",
                new ArrayList<>(Arrays.asList("광고", "욕설")),
                (v, content, position) -> calls.add("select " + content + " " + position));
        View root = shown(ALERT);
        // Tapping the select row opens a second dialog holding the choice list.
        click(root, R.id.ll_dialog_alert_select);
        // The latest dialog is that list popup, not the alert under it.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        // Without a layout pass the ListView has no child views; populateItems creates them so
        // getChildAt works.
        shadowOf(list).populateItems();
        list.getChildAt(1).findViewById(R.id.list_layout).performClick();
        // Picking a row copies its text into the alert's content field; the listener only fires on
        // confirm, with position 1.
        assertEquals("욕설", text(root, R.id.text_dialog_alert_content));
        click(root, R.id.btn_dialog_alert_confirm);

        DialogHelper.showCertifiedDialog(fm, (v, i) -> calls.add("certified " + i));
        // The hp button reports index 0, as "certified 0" in the final list shows.
        click(shown(ALERT), R.id.btn_dialog_hp);

        ArrayList<SelectOptionModel> options = new ArrayList<>(Arrays.asList(
                new SelectOptionModel("50ml", false, false), new SelectOptionModel("100ml", false, true),
                new SelectOptionModel("200ml", false, false)));
        DialogHelper.showOptionSelectDialog(fm, options, i -> calls.add("option " + i));
        RecyclerView recycler = shown(OptionSelectDialog.class.getName()).findViewById(R.id.recycler_market_option_select);
        recycler.measure(0, 0);
        // A RecyclerView binds its rows only after measure and layout; without these getChildAt
        // would return null.
        recycler.layout(0, 0, 1000, 1000);
        // The second option, the only one built with true as its third argument, is treated as
        // sold out and adds no entry.
        recycler.getChildAt(1).performClick(); // sold out: nothing happens
        recycler.getChildAt(2).performClick();
        idle();
        // A valid pick reports its position, 2, and closes the option dialog.
        assertNull(fm.findFragmentByTag(OptionSelectDialog.class.getName()));

        // This helper takes the activity rather than the fragment manager, and the last argument 0
        // pre-checks the first row, as the CheckBox assert shows.
        DialogHelper.showListSelectDialogAt(activity, new ArrayList<>(Arrays.asList("1개월", "3개월")),
                (text, position) -> calls.add("list " + text), 0);
        list = ShadowDialog.getLatestDialog().findViewById(R.id.select_list);
        shadowOf(list).populateItems();
        assertTrue(((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.btn_check)).isChecked());
        // Checking the second row reports its text at once, giving "list" plus that row's text.
        list.getChildAt(1).findViewById(R.id.btn_check).performClick();

        assertEquals(Arrays.asList("select 욕설 1", "certified 0", "option 2", "list 3개월"), calls);
    }

    @Test
    public void loadingAnimationAndImageViewerOpenAndClose() {
        DialogHelper.showDialogById(fm, R.drawable.animation_loading);
        View root = shown(AnimationDialogFragment.class.getName());
        // The loading dialog uses the given drawable as a FrameAnimationDrawable background.
        assertTrue(((ImageView) root.findViewById(R.id.image_dialog_animation)).getBackground() instanceof FrameAnimationDrawable);
        DialogHelper.dismissAnimationDialog(fm);
        idle();
        assertNull(fm.findFragmentByTag(AnimationDialogFragment.class.getName()));

        // Start index 0 puts the pager on the first of the two pages; image loading itself is not
        // checked.
        DialogHelper.showImageDialog(fm, new ArrayList<>(Arrays.asList("http://127.0.0.1/1.png", "http://127.0.0.1/2.png")), 0);
        root = shown(ImageDialogFragment.class.getName());
        ViewPager pager = root.findViewById(R.id.pager_dialog_image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, root.findViewById(R.id.image_dialog_arrow_left).getVisibility());
        // On the first page the left arrow is hidden; the right arrow moves to page 1, which is
        // the last, so it hides itself.
        click(root, R.id.image_dialog_arrow_right);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, root.findViewById(R.id.image_dialog_arrow_right).getVisibility());
        click(root, R.id.image_dialog_image_close);
        assertNull(fm.findFragmentByTag(ImageDialogFragment.class.getName()));
    }
}
