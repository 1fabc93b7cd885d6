/*
 * Runs the card management flow against the loopback store. The screen loads member 1001's card
 * and renames it through the name screen, which it starts for a result. It then deletes the card
 * after the red confirm dialog, and each step is checked both on screen and in the ostdCards
 * store.
 */
package com.galvetia.parecis.amore.obvora.activity.my.counsellor;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AlertConfirmRedDialogFragment;
import server.Loopback;

import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.await;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.next;
import static com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The payment card: renamed on the name screen, then deleted after the confirmation. */
@RunWith(AppStart.LoopbackRunner.class)
public class CounsellorPaymentCardManageActivityTest {

    @Test
    public void aMemberRenamesTheCardThenDeletesIt() throws Exception {
        CareFoodTestSupport.signIn("Y", "GP01", "GP01");
        CounsellorPaymentCardManageActivity manage = Robolectric.buildActivity(CounsellorPaymentCardManageActivity.class).setup().get();
        // The card's layout shows from the start, so the wait is for the loaded card's name.
        await(() -> manage.binding.noneCard.cardName.length() > 0);
        assertEquals("생활비 카드", manage.binding.noneCard.cardName.getText().toString());

        manage.binding.noneCard.cardName.performClick();
        // Peeking leaves the intent queued for next to take. The same intent is kept because
        // receiveResult finds the request by it.
        Intent asked = shadowOf(manage).peekNextStartedActivityForResult().intent;
        CounsellorPaymentCardNameActivity name = next(manage, CounsellorPaymentCardNameActivity.class);
        assertEquals("생활비 카드", name.binding.inputField.getText().toString());
        name.binding.inputField.setText("여행 카드");
        name.binding.actionText.performClick();
        // Robolectric does not pass a finished screen's result back on its own, so the name
        // screen's code and data are handed to the manage screen here.
        shadowOf(manage).receiveResult(asked, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        // The rename goes to the server first, and the wait ends when the card shows the new name.
        await(() -> "여행 카드".equals(manage.binding.noneCard.cardName.getText().toString()));
        assertEquals("여행 카드", Loopback.api.find("ostdCards", "mbrNo", "1001").get("ascdNm").getAsString());

        manage.binding.noneCard.imageView.performClick();
        // The delete is sent only after the confirm button in the red alert dialog is pressed.
        shown(manage, AlertConfirmRedDialogFragment.class).getView().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        // With the card gone, the header's add-card view shows again; it is the same view the
        // register test starts from.
        await(() -> manage.binding.commonHeader.cardView.getVisibility() == View.VISIBLE);
        assertEquals("카드가 정상적으로 삭제되었습니다.", ShadowToast.getTextOfLatestToast());
        // find returns null once member 1001 has no card left.
        assertNull(Loopback.api.find("ostdCards", "mbrNo", "1001"));
    }
}
