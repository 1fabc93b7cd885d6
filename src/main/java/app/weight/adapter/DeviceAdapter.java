/*
 * Shows a list of DateRange items as device rows, with the start date in the name view and the end
 * date in the address view. addItem and removeItem change the list and notify the RecyclerView in
 * the same call. A delete tap goes through DeviceDeleteClickListener to the OnDeviceDeleteListener
 * given at construction.
 */
package app.weight.adapter;

import CustomTextView.NotoRegularTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;

import weight.model.DateRange;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {

    public ArrayList<DateRange> devices = new ArrayList<>();


    class DeviceViewHolder extends RecyclerView.ViewHolder {
        public NotoRegularTextView deviceName, macAddress;
        public RelativeLayout deleteButton;
        public DeviceViewHolder(View itemView) {
            super(itemView);
            deviceName =itemView.findViewById(R.id.device_name);
            macAddress = itemView.findViewById(R.id.device_mac);
            deleteButton = itemView.findViewById(R.id.delete_btn);
        }
    }
    public final OnDeviceDeleteListener listener;

    public DeviceAdapter(ArrayList<DateRange> devices, OnDeviceDeleteListener listener){
        // The caller's list is kept by reference, so changes made by either side are shared.
        this.devices = devices;
        this.listener = listener;
    }
    public void removeItem(int pos){
        // pos must lie in 0..size-1 or ArrayList throws; the list changes before the notification
        // so the item count already matches.
        devices.remove(pos);
        notifyItemRemoved(pos);
    }
    public void addItem(int pos, DateRange device){
        // pos may equal the list size, which appends the item.
        devices.add(pos, device);
        notifyItemInserted(pos);
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weight_device, parent, false);
        return new DeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        holder.deviceName.setText(devices.get(position).getStartDate());
        holder.macAddress.setText(devices.get(position).getEndDate());
        // The position is read when the row is tapped so that it stays current after removals.
        holder.deleteButton.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                new DeviceDeleteClickListener(this, current).onClick(v);
            }
        });
    }

    public static ArrayList getDevices(DeviceAdapter adapter){
        // Returns a raw list, so callers cast each element to DateRange.
        return adapter.devices;
    }
    public static OnDeviceDeleteListener getListener(DeviceAdapter adapter) {return adapter.listener;}

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public interface OnDeviceDeleteListener{
        /**
         * position is the row's adapter position at the moment of the tap.
         */
        void onDelete(String address, String name, int position);
    }
}
