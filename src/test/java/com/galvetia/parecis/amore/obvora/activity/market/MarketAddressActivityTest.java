package com.galvetia.parecis.amore.obvora.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;
import com.google.gson.JsonParser;

import app.market.fragment.OrderDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketAddressActivityTest {

    /** The book lists the member's addresses, the default first; picking one hands it back to the caller. */
    @Test
    public void listsAddressesAndReturnsThePickedOne() {
        Shop.login();
        Shop.api().list("shopAddresses").add(JsonParser.parseString("{\"dlplSn\": \"1\", \"mbrNo\": 1001, \"bscsDlplYn\": \"N\", \"dlvCustNm\": \"이두리\","
                + " \"dlvCustCellTphn\": \"01098765432\", \"dlplZip\": \"06236\", \"dlplBscsAddr\": \"서울시 강남구 테헤란로 152\", \"dlplDtlAddr\": \"12층\"}"));
        Shop.api().list("shopAddresses").add(JsonParser.parseString("{\"dlplSn\": \"2\", \"mbrNo\": 1001, \"bscsDlplYn\": \"Y\", \"dlvCustNm\": \"김하나\","
                + " \"dlvCustCellTphn\": \"01012345678\", \"dlplZip\": \"04524\", \"dlplBscsAddr\": \"서울시 중구 세종대로 110\", \"dlplDtlAddr\": \"3층\"}"));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketAddressActivity.class)
                .putExtra("CLASS_NAME", OrderDetailFragment.class.toString()).putExtra("DLPL_SN", "0").putExtra("TITLE", "배송지 변경");
        MarketAddressActivity activity = Robolectric.buildActivity(MarketAddressActivity.class, open).setup().get();
        View screen = activity.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("이두리"));
        String texts = Shop.texts(screen);
        assertTrue(texts, texts.startsWith("배송지 변경\n배송지 추가\n") && texts.indexOf("김하나") < texts.indexOf("이두리"));

        Shop.tap(screen, "서울시 강남구 테헤란로 152 12층");
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(OrderDetailFragment.class.toString(), shadow.getResultIntent().getStringExtra("REQUEST_CLASS_NAME"));
        assertEquals("06236", ((InnerMemberDlplDTO) shadow.getResultIntent().getSerializableExtra(MarketAddressActivity.class.getName())).dlplZip);
    }
}
