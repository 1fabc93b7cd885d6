/*
 * Android Handler that holds the basket adapter and reads each incoming message's what code,
 * checking it against 100.
 */
package app.market.basket.adapter;

import android.os.Handler;
import android.os.Message;

public class BasketMessageHandler extends Handler {

    public final MarketBasketAdapter adapter;

    public BasketMessageHandler(MarketBasketAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        int i = msg.what;
        if (i == 100) {
        }
    }
}
