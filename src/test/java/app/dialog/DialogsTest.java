/*
 * Drives each dialog through Robolectric by tapping its views, and records every callback as a
 * string in one list. A single equality check at the end then proves both which callbacks fired
 * and in what order. Fragment-based sheets are shown through the activity's fragment manager and
 * found again by tag. Plain dialogs are shown and clicked directly. A second test recreates the
 * activity to check that the fragment manager restores the change sheet.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog2.CommentSelectDialog;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentListDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import list.CommentActionListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogsTest {

    private AppCompatActivity activity;
    private FragmentManager fm;
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time; the
     * callbacks append to it in the order they fire.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fm = activity.getSupportFragmentManager();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as a dismissal or a pending
        // fragment transaction, before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sheetsAndActionDialogsCallBackWithTheirChoice() {
        // The expected list requires the row tap to call back with 1 and the confirm tap to call
        // back with 3, each as its own entry.
        new BottomSheetDialog(i -> { calls.add("carefood " + i); return kotlin.Unit.INSTANCE; }).show(fm, "sheet");
        click(shown("sheet"), R.id.ll_2);
        click(shown("sheet"), R.id.tv_ok);

        new BottomSheetChangeDialog(i -> { calls.add("change " + i); return kotlin.Unit.INSTANCE; }).show(fm, "change");
        click(shown("change"), R.id.ll_change);

        // Only cancel is tapped below, so the expected list holds "adult cancel" and never "adult
        // ok".
        AdultDialog adult = new AdultDialog(activity, v -> calls.add("adult ok"), v -> calls.add("adult cancel"));
        adult.show();
        adult.findViewById(R.id.tv_cancel).performClick();

        // A comment of one's own offers modify and delete; another's offers report only.
        ResponseCommentListDto comment = new ResponseCommentListDto();
        CommentActionListener actions = new CommentActionListener() {
            public void onCommentDelete(ResponseCommentListDto c, int position) { calls.add("delete " + position); }
            public void onCommentReported(ResponseCommentListDto c, int position) { calls.add("report " + position); }
            public void onCommentEdit(ResponseCommentListDto c, int position) { calls.add("modify " + position); }
        };
        // The third argument is the only difference from the second dialog below: 1 gives the
        // own-comment layout and 2 gives the other's. The fourth argument comes back as the
        // callback's position, here "delete 4".
        CommentSelectDialog own = new CommentSelectDialog(activity, comment, 1, 4, actions);
        own.show();
        assertEquals(View.GONE, own.findViewById(R.id.tv_report).getVisibility());
        own.findViewById(R.id.tv_delete).performClick();
        // Choosing an action must dismiss the dialog as well as call back.
        assertFalse(own.isShowing());
        CommentSelectDialog other = new CommentSelectDialog(activity, comment, 2, 5, actions);
        other.show();
        assertEquals(View.GONE, other.findViewById(R.id.tv_delete).getVisibility());
        other.findViewById(R.id.tv_report).performClick();

        assertEquals(Arrays.asList("carefood 1", "carefood 3", "change 0", "adult cancel", "delete 4", "report 5"), calls);
    }

    /** Turning the phone while the change sheet shows brings the sheet back. */
    @Test
    public void theChangeSheetComesBackAfterTheScreenTurns() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        new BottomSheetChangeDialog(i -> kotlin.Unit.INSTANCE).show(screen.get().getSupportFragmentManager(), "change");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        // shown() reads the fm field, so the field must point at the recreated activity's manager;
        // the old manager belonged to the destroyed activity.
        fm = screen.get().getSupportFragmentManager();
        shown("change");
    }

    /** The root view of the dialog fragment added under the given tag. */
    private View shown(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        // A tag with no fragment yields null here, so the test then fails with an exception on the
        // next line instead of an assertion message.
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
        assertTrue(dialog.getDialog().isShowing());
        return dialog.getView();
    }
}
