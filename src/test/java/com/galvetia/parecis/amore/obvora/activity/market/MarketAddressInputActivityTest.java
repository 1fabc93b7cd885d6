package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketAddressInputActivityTest {

    /** Editing the seeded address: the form shows it, and the changed name is saved on the server. */
    @Test
    public void editedAddressIsSavedOnTheServer() {
        Shop.login();
        InnerMemberDlplDTO address = new Gson().fromJson(Shop.api().find("shopAddresses", "dlplSn", "1"), InnerMemberDlplDTO.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketAddressInputActivity.class)
                .putExtra("INPUT_TYPE", "TYPE_M").putExtra(MarketAddressInputActivity.class.getName(), address);
        MarketAddressInputActivity activity = Robolectric.buildActivity(MarketAddressInputActivity.class, open).setup().get();
        EditText name = activity.findViewById(R.id.edit_shipping_input_customer);
        assertEquals("김하나 5678", name.getText() + " " + ((EditText) activity.findViewById(R.id.edit_shipping_input_phone_number_3)).getText());
        name.setText("이둘");
        activity.findViewById(R.id.text_shipping_input_save).performClick();
        Shop.await(activity::isFinishing);
        assertEquals("이둘", Shop.api().find("shopAddresses", "dlplSn", "1").get("dlvCustNm").getAsString());
    }
}
