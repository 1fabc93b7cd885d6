/*
 * Opens the info screen once for each of three info types on the same product. Each page must
 * start with its title and, after loading, show the server's content for that type. Each table row
 * holds the type, the title expected first, and a text that appears only once the content has
 * loaded.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.adapter.market.type.MarketInfoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketInfoActivityTest {

    /** Each info page the detail opens shows its title and what the server keeps for the product. */
    @Test
    public void infoPagesShowIngredientsNoticesAndTheDeliveryGuide() {
        Shop.login();
        Object[][] pages = {
            {MarketInfoType.INGREDIENT, "전성분", "정제수, 글리세린, 세라마이드엔피"},
            {MarketInfoType.INFO_SERVICE_DISCLOSURE, "상품정보제공고시", "제조국\n대한민국"},
            {MarketInfoType.RETURN_POLICY, "배송 / 반품 / 교환 안내", "배송 결제 후 2~3일 안에 받습니다."}};
        for (Object[] page : pages) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), MarketInfoActivity.class)
                    .putExtra(MarketInfoType.class.getSimpleName(), (MarketInfoType) page[0])
                    .putExtra(MarketInfoActivity.EXTRA_PRODUCT_SN, "101")
                    .putExtra(MarketInfoActivity.EXTRA_PRODUCT_TYPE_CODE, "01");
            View screen = Robolectric.buildActivity(MarketInfoActivity.class, open).setup().get().getWindow().getDecorView();
            // The wait is on the loaded content, so the title check below runs on a filled page.
            Shop.await(() -> Shop.texts(screen).contains((String) page[2]));
            // The title must be the screen's first line, ahead of the content.
            assertTrue(Shop.texts(screen).startsWith(page[1] + "\n"));
        }
    }
}
