/*
 * Click handler that asks the user to turn Bluetooth on through the system enable-Bluetooth
 * screen, with the launch wrapped in start and end events on the agent.
 */
package app.weight.listener;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WeightMainBluetoothListener implements View.OnClickListener {
    public final WeightMainActivity activity;

    public WeightMainBluetoothListener(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The start and end calls carry identical arguments, so together they bracket the intent
        // launch as one event.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$6", "onClick");
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The first request code lets the activity's result handling tell this request apart from
        // the one the sibling listener sends with the second code.
        activity.startActivityForResult(intent, WeightMainActivity.getFirstBluetoothRequestCode());
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/weight/WeightMainActivity$6", "onClick");
    }
}
