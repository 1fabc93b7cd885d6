/*
 * Builds the product list on the order confirmation screen once the detail request succeeds. It
 * stores the response on the activity, creates the selection adapter over the ordered products,
 * and wires up the row checkboxes, the all-items checkbox and the cancel button. Both check
 * listeners reach the activity through this callback's activity field. Error, failure and HTTP
 * error results leave the screen unchanged.
 */
package app.market.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderConfirmationActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketDetailDTO;

import app.market.basket.adapter.MarketConfirmationAdapter;

public class OrderConfirmationCallback implements AsyncCallback<MarketDetailDTO> {
    public final MarketOrderConfirmationActivity activity;
    public OrderConfirmationCallback(MarketOrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MarketDetailDTO t) {

        MarketOrderConfirmationActivity.setDetail(activity, t.getResponse());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        MarketOrderConfirmationActivity.getBinding(activity).productList.productRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is stored as the product selection before setAdapter and before the
        // listeners are attached. ConfirmCheckListener and ConfirmAllCheckClickListener both read
        // it back through getProductSelection.
        MarketOrderConfirmationActivity.setProductSelection(activity, new MarketConfirmationAdapter(MarketOrderConfirmationActivity.getDetail(activity).orderProductList,new ConfirmCheckListener(this)));
        MarketOrderConfirmationActivity.getBinding(activity).productList.productRecyclerView.setAdapter(MarketOrderConfirmationActivity.getProductSelection(activity));
        MarketOrderConfirmationActivity.getBinding(activity).productList.allCheckBox.setOnClickListener(new ConfirmAllCheckClickListener(this));
        // The activity itself handles cancel clicks, and the button is wired only after a
        // successful response.
        MarketOrderConfirmationActivity.getBinding(activity).cancelOrderView.setOnClickListener(activity);

    }

    @Override
    public void onError(MarketDetailDTO t) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onHttpError(int code) {
    }
}
