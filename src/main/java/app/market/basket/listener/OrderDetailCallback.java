/*
 * After the order detail request succeeds, opens the order screen with the original request
 * parameters rather than the response. Gson serializes the params map to JSON, which is put under
 * MarketOptionActivity's class name. REQUEST_CLASS_NAME holds this callback's class string. A
 * server error shows its message in an alert dialog, and failures and HTTP errors do nothing.
 */
package app.market.basket.listener;

import com.google.gson.Gson;
import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOptionActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MyOrderDetailRes;

import app.dialog.DialogHelper;

import java.util.Map;

public class OrderDetailCallback implements AsyncCallback<MyOrderDetailRes> {
    public final MarketBasketActivity activity;
    public final Map params;

    public OrderDetailCallback(MarketBasketActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(MyOrderDetailRes data) {
        final Intent intent = new Intent(activity, MarketOrderActivity.class);
        // Class.toString gives "class " followed by the fully qualified name, so a receiver must
        // compare against that exact form.
        intent.putExtra("REQUEST_CLASS_NAME", OrderDetailCallback.class.toString());
        // The response data is never read here; only the stored params reach the next screen.
        final String requestParam = new Gson().toJson(params, Map.class);
        intent.putExtra(MarketOptionActivity.class.getName(), requestParam);
        activity.startActivity(intent);
    }

    @Override
    public void onError(MyOrderDetailRes data) {
        DialogHelper.showAlertDialog(activity.getSupportFragmentManager(), data.getMessage());
    }

    @Override
    public void onFailure(Throwable throwable) {}

    @Override
    public void onHttpError(int statusCode) {}
}
