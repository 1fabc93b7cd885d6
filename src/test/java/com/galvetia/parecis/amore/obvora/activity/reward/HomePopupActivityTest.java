/*
 * Checks the home popup's "hide today" rule. The popup is built from JSON that the main screen
 * would pass along. The hidden state outlives the activity that set it: a second popup with the
 * same seq finishes during setup, while a popup with a different seq shows.
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class HomePopupActivityTest {

    /** The popup as the main screen hands it over: the server's answer as JSON. */
    private static Intent popup(String seq) {
        // The extra key is the activity's class name. The body wraps the popup under "response",
        // and seq is the only field the test varies. The image is an inline data URI, so the popup
        // does not have to fetch it over the network.
        return new Intent().putExtra(HomePopupActivity.class.getName(), "{\"response\":{\"seq\":\"" + seq
                + "\",\"title\":\"출석체크하고 클로버 받기\",\"btnTypeCd\":\"02\",\"linkUrlCd\":\"02\","
                + "\"imgUrl\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR42mN4kNMFRwzEcQABgR1hhbeYLwAAAABJRU5ErkJggg==\"}}");
    }

    /** The popup shows once its image is in; "hide today" keeps it away today, a new popup shows again. */
    @Test
    public void showsThePopupUntilHiddenForTodayAndANewOneAgain() throws Exception {
        HomePopupActivity first = Robolectric.buildActivity(HomePopupActivity.class, popup("2")).setup().get();
        // The layout turns visible only after the image has loaded, so the test waits for it
        // instead of checking right after setup.
        assertTrue(RewardServer.await(() -> first.findViewById(R.id.home_layout).getVisibility() == View.VISIBLE));
        TextView hide = first.findViewById(R.id.close_btn1);
        assertEquals("오늘 하루 안보기", hide.getText().toString());
        hide.performClick();
        assertTrue(first.isFinishing());

        // The same seq "2" closes itself already during setup, because it was hidden today.
        assertTrue(Robolectric.buildActivity(HomePopupActivity.class, popup("2")).setup().get().isFinishing());
        HomePopupActivity next = Robolectric.buildActivity(HomePopupActivity.class, popup("3")).setup().get();
        // Seq "3" has not been hidden, so it stays open and shows its layout.
        assertFalse(next.isFinishing());
        assertTrue(RewardServer.await(() -> next.findViewById(R.id.home_layout).getVisibility() == View.VISIBLE));
    }
}
