/*
 * Listens to key presses in a point input field on the order screen. Each key-down unchecks the
 * auto-point checkbox while keeping the typed value and putting the cursor at the end.
 */
package app.market.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.activity.market.MarketOrderActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

/**
 * 포인트 입력 키 입력 시 체크 해제 후 입력값 유지
 *
 * @category listeners
 */
public class MarketOrderKeyListener implements View.OnKeyListener {

    public final MarketOrderActivity activity;
    public final EditText text;

    public MarketOrderKeyListener(MarketOrderActivity host, EditText text) {
        this.activity = host;
        this.text = text;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$9", "onKey");
        // Only ACTION_DOWN is handled, so each key press runs this once, not also on release.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The text is read before the checkbox is unchecked and written back afterwards, so
            // whatever the uncheck does to the field, the user's number stays.
            String sPoint = text.getText().toString();

            MarketOrderActivity.getBinding(activity).autoPointImageView.setChecked(false);

            text.setText(sPoint);
            text.setSelection(text.getText().length());
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/market/MarketOrderActivity$9", "onKey");
        // Returning false leaves the key event unconsumed, so the field still handles the
        // keystroke.
        return false;
    }
}
