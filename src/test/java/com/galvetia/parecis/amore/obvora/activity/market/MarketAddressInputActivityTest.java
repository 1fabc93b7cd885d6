/*
 * Edits the seeded shop address through the input form in edit mode and checks the change on the
 * server. The address is read from the server, turned into the form's DTO with Gson and passed in
 * the intent. The test then changes the recipient, picks the typed-message option from the message
 * dialog, types a message and saves. The server's copy is read only after the form finishes.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketAddressInputActivityTest {

    /** Editing the seeded address: the form shows it, and the changed name and a typed delivery message are saved on the server. */
    @Test
    public void editedAddressIsSavedOnTheServer() {
        Shop.login();
        InnerMemberDlplDTO address = new Gson().fromJson(Shop.api().find("shopAddresses", "dlplSn", "1"), InnerMemberDlplDTO.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketAddressInputActivity.class)
                .putExtra("INPUT_TYPE", "TYPE_M").putExtra(MarketAddressInputActivity.class.getName(), address);
        MarketAddressInputActivity activity = Robolectric.buildActivity(MarketAddressInputActivity.class, open).setup().get();
        EditText name = activity.findViewById(R.id.edit_shipping_input_customer);
        // The recipient field and the last phone part are joined, so one assertion covers both
        // prefilled values.
        assertEquals("김하나 5678", name.getText() + " " + ((EditText) activity.findViewById(R.id.edit_shipping_input_phone_number_3)).getText());
        name.setText("이둘");
        activity.findViewById(R.id.layout_shipping_input_message).performClick();
        // The message dialog opens asynchronously, so the wait lasts until it exists and lists the
        // typed option.
        Shop.await(() -> Shop.dialog(activity) != null && Shop.texts(Shop.dialog(activity)).contains("직접 입력"));
        Shop.tap(Shop.dialog(activity), "직접 입력");
        ((EditText) activity.findViewById(R.id.edit_shipping_input_message)).setText("벨을 누르지 마세요");
        activity.findViewById(R.id.text_shipping_input_save).performClick();
        // Saving goes through the server, and the form finishes only once that is done. Reading
        // the server earlier could see the old address.
        Shop.await(activity::isFinishing);
        JsonObject saved = Shop.api().find("shopAddresses", "dlplSn", "1");
        // Name, message code and typed text are joined, so one comparison checks all three saved
        // fields of address 1.
        assertEquals("이둘 04 벨을 누르지 마세요", saved.get("dlvCustNm").getAsString() + " " + saved.get("caDlvMsgCd").getAsString() + " " + saved.get("dlvRqtrTxt").getAsString());
    }
}
