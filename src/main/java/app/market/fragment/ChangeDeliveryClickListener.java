/*
 * Opens the address screen for a result from the fragment held by an ExchangeDetailCallback, so
 * the chosen address comes back to that fragment. The launch sits between start and end monitoring
 * events.
 */
package app.market.fragment;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ChangeDeliveryClickListener implements View.OnClickListener {

    public final ExchangeDetailCallback callback;

    public ChangeDeliveryClickListener(ExchangeDetailCallback exchangeDetailCallback) {
        this.callback = exchangeDetailCallback;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment$2$1", "onClick");
        Intent addressIntent = new Intent(callback.fragment.getActivity(), MarketAddressActivity.class);
        // CLASS_NAME carries Class.toString(), for example "class
        // app.market.fragment.ExchangeDetailFragment", and not the simple name.
        addressIntent.putExtra("CLASS_NAME", ExchangeDetailFragment.class.toString());
        addressIntent.putExtra("DLPL_SN", "0");
        addressIntent.putExtra("TITLE", "배송지 변경");
        // Starting from the fragment rather than its activity sends the result to the fragment's
        // onActivityResult with request code 9000, the same code OrderDetailFragment uses.
        callback.fragment.startActivityForResult(addressIntent, 9000);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/market/OrderExchangeDetailFragment$2$1", "onClick");
    }
}
