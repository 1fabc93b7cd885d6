/*
 * Routes messages posted to a MarketCategoryFragment back into it on the handler's thread: what
 * 100 carries a loaded product page to handleResult, 200 reapplies the cached product list, and
 * other codes are ignored.
 */
package app.market.fragment;

import android.os.Handler;
import android.os.Message;

class CategoryHandler extends Handler {

    private final MarketCategoryFragment fragment;

    CategoryHandler(MarketCategoryFragment f) {
        this.fragment = f;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                MarketCategoryFragment.dispatchMessage(fragment, msg);
                break;
            case 200:
                MarketCategoryFragment.refreshProducts(fragment);
                break;
        }
    }
}
