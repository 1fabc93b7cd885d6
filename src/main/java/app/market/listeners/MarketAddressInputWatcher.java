/*
 * Re-checks the whole address form on every text change and switches the save button between an
 * active and an inactive background.
 */
package app.market.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.MarketAddressInputActivity;

/**
 * 주소록 등록/수정 <br/>
 * 입력값이 유효한 경우에만 저장버튼 활성화 표시
 *
 * @category listeners
 */
public class MarketAddressInputWatcher implements TextWatcher {

    public final MarketAddressInputActivity activity;

    public MarketAddressInputWatcher(MarketAddressInputActivity host) {
        this.activity = host;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validity comes from isInputValid over the whole form, not only the edited text, so the
        // same watcher can be attached to several fields.
        if (MarketAddressInputActivity.isInputValid(activity)) {
            // Only the background drawable changes; the button's enabled state is left as it is.
            MarketAddressInputActivity.getSaveButton(activity).setBackgroundResource(R.drawable.bg_radius_ff555f);
        } else {
            MarketAddressInputActivity.getSaveButton(activity).setBackgroundResource(R.drawable.bg_radius_cccccc);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
