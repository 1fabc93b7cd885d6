/*
 * Rechecks the submit button of the return form on each change to the watched text; the before and
 * after callbacks do nothing.
 */
package app.market.basket.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

public class ReturnTextWatcher implements TextWatcher {
    public final MarketBasketReturn activity;

    public ReturnTextWatcher(MarketBasketReturn activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, deletions included, so the button follows the current text.
        this.activity.updateSubmitButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
