/*
 * Handles taps in the address list. A selection returns the chosen address to the screen that
 * opened the list, but only for a fixed set of caller classes. Tapping edit opens the address
 * input screen in edit mode with the chosen address.
 */
package app.market.listeners;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressInputActivity;
import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.InnerMemberDlplDTO;

import app.market.adapter.MemberAddressAdapter;
import app.market.fragment.ExchangeDetailFragment;
import app.market.fragment.OrderDetailFragment;

/**
 * 주소록 > 선택 리스너 클래스
 *
 * @category listeners
 */
public class MarketAddressSelectCallback implements MemberAddressAdapter.MemberAddressSelectCallback {

    public final MarketAddressActivity activity;

    public MarketAddressSelectCallback(MarketAddressActivity host) {
        this.activity = host;
    }

    @Override
    public void onAddressSelected(InnerMemberDlplDTO item) {

        // The caller is compared with Class.toString() strings of the form "class <name>", so the
        // stored caller name must use that same form for a match.
        String callerClass = MarketAddressActivity.getCallerClassName(activity);
        // Only these five callers get a result. For any other caller the tap does nothing. The
        // last two comparisons ignore case; the first three do not.
        if ((MarketOrderActivity.class + "").equals(callerClass)
                || MarketBasketOrderChange.class.toString().equals(callerClass)
                || MarketBasketReturn.class.toString().equals(callerClass)
                || OrderDetailFragment.class.toString().equalsIgnoreCase(callerClass)
                || ExchangeDetailFragment.class.toString().equalsIgnoreCase(callerClass)) {
            Intent intent = new Intent();
            // The opener's "CLASS_NAME" extra is passed back as "REQUEST_CLASS_NAME", so the
            // receiving screen can tell which of its requests this answers.
            intent.putExtra("REQUEST_CLASS_NAME", activity.getIntent().getStringExtra("CLASS_NAME"));
            // The chosen address goes under this activity's class name as the key, so the receiver
            // must read it with the same key.
            intent.putExtra(MarketAddressActivity.class.getName(), item);
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onAddressInput(InnerMemberDlplDTO item) {

        // "TYPE_M" puts the input screen into edit mode, which DeliveryMessageCallback relies on
        // to preselect the saved message.
        Intent intent = new Intent(activity, MarketAddressInputActivity.class);
        intent.putExtra("INPUT_TYPE", "TYPE_M");
        intent.putExtra("INPUT_CHECK_TYPE", false);
        intent.putExtra(MarketAddressInputActivity.class.getName(), item);
        // Request code 9009 sends the edit screen's RESULT_OK back to this address activity's
        // result handling.
        activity.startActivityForResult(intent, 9009);
    }
}
