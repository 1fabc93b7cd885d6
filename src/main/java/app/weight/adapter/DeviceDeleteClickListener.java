package app.weight.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

import weight.model.DateRange;

/**
 * Click handler for one device row's delete button, for the adapter and the row position read
 * when the button is tapped.
 */
public class DeviceDeleteClickListener implements View.OnClickListener{
    public final DeviceAdapter adapter;
    public final int position;

    public DeviceDeleteClickListener(DeviceAdapter adapter, int pos){
        this.adapter = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightDeviceAdapter$1", "onClick");
        // The position is the one read when the button was tapped; the listener receives the end
        // date as its address argument and the start date as its name argument.
        DeviceAdapter.getListener(adapter).onDelete(((DateRange) DeviceAdapter.getDevices(adapter).get(position)).getEndDate(), ((DateRange) DeviceAdapter.getDevices(adapter).get(position)).getStartDate(), position);
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/weight/adapter/WeightDeviceAdapter$1", "onClick");
    }
}
