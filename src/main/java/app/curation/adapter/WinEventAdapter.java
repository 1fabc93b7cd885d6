/*
 * Binds a list of WinEventData to RecyclerView rows inflated from item_win_event, each row showing
 * only the item's image, loaded with Glide. setItems replaces the list and redraws every row. Each
 * bind attaches a WinEventClickListener carrying the adapter and the row position. On a click,
 * that listener reads the title and date back through the static getItems and getListener
 * accessors and passes them to the registered listener.
 */
package app.curation.adapter;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.event.model.WinEventData;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

public class WinEventAdapter extends RecyclerView.Adapter<WinEventAdapter.WinEventViewHolder> {

    private Context       context;
    /**
     * Empty until setItems is called, so the first layout pass shows zero rows; setItems keeps the
     * caller's list object rather than copying it.
     */
    private List<WinEventData>      items = new ArrayList<>();
    private WinEventListener listener;


    public WinEventAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessors used by WinEventClickListener so that a click reads the list and listener
     * as they are at the moment of the tap.
     */
    public static List<WinEventData> getItems(WinEventAdapter adapter) {
        return adapter.items;
    }

    public static WinEventListener getListener(WinEventAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(WinEventListener listener) {
        this.listener = listener;
    }

    public void setItems(List<WinEventData> progressEventData) { this.items = progressEventData; notifyDataSetChanged(); }

    public class WinEventViewHolder extends RecyclerView.ViewHolder {

        private ImageView           eventImage;
        private RelativeLayout eventLayout;

        public WinEventViewHolder(View itemView) {
            super(itemView);
            eventImage = itemView.findViewById(R.id.event_img);
            eventLayout = itemView.findViewById(R.id.event_layout);
        }
    }

    public interface WinEventListener {
        void onEventClick(int position, String title, String date);
    }

    @Override
    public WinEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_win_event, parent, false);
        return new WinEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WinEventViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getImageUrl()).into(holder.eventImage);
        //setEventClick
        holder.eventLayout.setOnClickListener(new WinEventClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when setItems was given null.
        return items != null ? items.size() : 0;
    }
}
