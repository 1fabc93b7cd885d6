/*
 * Exercises the product option screen against the shop server. It picks an option from the dialog,
 * raises its quantity to the stock limit, and sends the picks either to the cart or to the order
 * sheet. The open helper builds the screen directly from a product DTO, as the detail's buy button
 * passes it, so no detail screen is needed. Cart results are checked on the server, and buy
 * results in the JSON that the order intent carries.
 */
package com.galvetia.parecis.amore.obvora.activity.market;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class MarketOptionActivityTest {

    /** The product's option screen, as its detail's 구매하기 opens it. */
    static MarketOptionActivity open(String prdSn, String prdNm) {
        // Only the number, supply type and name are set. That is all this screen is given here.
        ProductDTO product = new ProductDTO();
        product.prdSn = prdSn;
        product.prdSplTyCd = "01";
        product.prdNm = prdNm;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarketOptionActivity.class)
                .putExtra(MarketDetailActivity.class.getName(), product);
        return Robolectric.buildActivity(MarketOptionActivity.class, intent).setup().get();
    }

    /** Options are picked up to their stock and go to the cart; buying sends them to the order sheet. */
    @Test
    public void pickedOptionsGoToTheCartOrToTheOrder() {
        Shop.login();
        MarketOptionActivity options = open("101", "수분 크림");
        View screen = options.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(screen).contains("옵션을 선택해주세요"));
        Shop.tap(screen, "옵션을 선택해주세요");
        Shop.tap(Shop.dialog(options), "100ml");
        // A picked option starts at quantity 1, with the price for one.
        assertTrue(Shop.texts(screen), Shop.texts(screen).contains("100ml\n1\n"));
        assertTrue(Shop.texts(screen).contains("40,000원"));

        // Only two are in stock: the third is refused.
        options.findViewById(R.id.text_item_market_option_plus).performClick();
        // The first plus click raises the quantity to two. This second click goes past the stock
        // and is refused with a toast, which leaves two at double the price.
        options.findViewById(R.id.text_item_market_option_plus).performClick();
        assertEquals("구매 가능한 최대 수량입니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(Shop.texts(screen).contains("100ml\n2\n") && Shop.texts(screen).contains("80,000원"));

        // The cart size is read before adding, so the check does not depend on how many lines are
        // seeded.
        int lines = Shop.cartSize();
        Shop.tap(screen, "장바구니");
        Shop.await(options::isFinishing);
        assertEquals("장바구니에 상품이 담겼습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(lines + 1, Shop.cartSize());
        // The server's cart line for the picked option keeps the quantity of two.
        assertEquals(2, Shop.api().find("shopCart", "optnPrdNo", "1012").get("prdQty").getAsInt());

        // A new screen is built for buying, since the first one finished after adding to the cart.
        MarketOptionActivity buy = open("101", "수분 크림");
        View buyScreen = buy.getWindow().getDecorView();
        Shop.await(() -> Shop.texts(buyScreen).contains("옵션을 선택해주세요"));
        Shop.tap(buyScreen, "옵션을 선택해주세요");
        Shop.tap(Shop.dialog(buy), "50ml");
        Shop.tap(buyScreen, "구매하기");
        // The order sheet starts after an asynchronous step. The intent is peeked until it exists
        // and only then taken.
        Shop.await(() -> shadowOf(buy).peekNextStartedActivity() != null);
        Intent order = shadowOf(buy).getNextStartedActivity();
        assertEquals(MarketOrderActivity.class.getName(), order.getComponent().getClassName());
        String sheet = order.getStringExtra(MarketOptionActivity.class.getName());
        // The order sheet gets the picks as a JSON string. The 50ml pick appears as option 1011
        // with quantity 1.
        assertTrue(sheet, sheet.contains("\"optnPrdNo\":1011") && sheet.contains("\"odrQty\":1"));
    }
}
