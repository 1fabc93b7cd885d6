/*
 * Does the same as the other Bluetooth enable listener except for the request code, so the
 * activity can react differently depending on which button triggered the prompt.
 */
package app.weight.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeightMainBluetoothRequestListener implements View.OnClickListener {
    public final WeightMainActivity activity;

    public WeightMainBluetoothRequestListener(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The start and end events share the same tag and method name, bracketing the intent
        // launch between them.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$7", "onClick");
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The user's answer arrives in the activity's onActivityResult carrying the second request
        // code.
        activity.startActivityForResult(intent, WeightMainActivity.getSecondBluetoothRequestCode());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$7", "onClick");
    }
}
