/*
 * Checks the address book opened from the order sheet. A second address, not the default, is added
 * to the shop server's list. The book must list both, and tapping one finishes the screen with
 * that address as its OK result. The caller's class and the current address number travel in the
 * intent extras.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketAddressActivityTest {

    /** From the order sheet the member's addresses are listed and the picked one goes back. */
    @Test
    public void addressBookListsAndReturnsThePickedAddress() {
        Shop.login();
        // The new entry copies the seeded address so that every field the list needs is present.
        // Only its number, default flag and base address change. The deep copy leaves the seeded
        // entry untouched.
        JsonObject office = Shop.api().list("shopAddresses").get(0).getAsJsonObject().deepCopy();
        office.addProperty("dlplSn", "2");
        office.addProperty("bscsDlplYn", "N");
        office.addProperty("dlplBscsAddr", "서울 강남구 테헤란로 1");
        Shop.api().list("shopAddresses").add(office);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketAddressActivity.class)
                .putExtra("CLASS_NAME", MarketOrderActivity.class.toString())
                .putExtra("DLPL_SN", "1");
        MarketAddressActivity book = Robolectric.buildActivity(MarketAddressActivity.class, open).setup().get();
        View screen = book.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("테헤란로"));
        String shown = Shop.texts(screen);
        // The heading must show, and the seeded default address must be listed before the added
        // one.
        assertTrue(shown, shown.contains("배송지 정보") && shown.indexOf("세종대로") < shown.indexOf("테헤란로"));

        // The tapped text joins the new base address with the detail part copied from the seeded
        // entry.
        Shop.tap(screen, "서울 강남구 테헤란로 1 3층");
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        // The result carries the picked address under the activity's class name. Number "2" is the
        // added entry.
        assertEquals("2", ((InnerMemberDlplDTO) shadowOf(book).getResultIntent().getSerializableExtra(MarketAddressActivity.class.getName())).dlplSn);
    }
}
