/*
 * Shows a list of ProgressEventData rows in a RecyclerView, each inflated from item_event with a
 * Glide-loaded image, the item's title in the date text view and two overlay views toggled by the
 * item's start and end flags. The adapter owns the list: addItems appends to it, setItems replaces
 * it, and both redraw every row. Each bind attaches a ProgressEventClickListener that holds this
 * adapter and the row position. On a click, that listener reads the list and listener back through
 * the static getItems and getListener accessors, so setListener must be called before rows are
 * tapped.
 */
package app.curation.adapter;

import com.bumptech.glide.Glide;
import CustomTextView.NotoRegularTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.event.model.ProgressEventData;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;

public class ProgressEventAdapter extends RecyclerView.Adapter<ProgressEventAdapter.ProgressEventViewHolder> {

    private Context                 context;
    /**
     * Starts as an empty list so counting and appending work before any setItems call; setItems
     * replaces this reference rather than copying into it.
     */
    private List<ProgressEventData> items = new ArrayList<>();
    private ProgressEventListener   listener;


    public ProgressEventAdapter(Context context) {
        this.context = context;
    }

    /**
     * Static accessors let ProgressEventClickListener read the current list and listener at click
     * time instead of capturing them at bind time.
     */
    public static List<ProgressEventData> getItems(ProgressEventAdapter adapter) {
        return adapter.items;
    }

    public static ProgressEventListener getListener(ProgressEventAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(ProgressEventListener listener) {
        this.listener = listener;
    }

    public interface ProgressEventListener {
        void onEventClick(int position, String title, String date);
    }

    /**
     * Appends to whatever list is held, which after setItems is the caller's own list object, then
     * rebinds all rows so every click listener gets a current position.
     */
    public void addItems(List<ProgressEventData> progressEventData) { this.items.addAll(progressEventData); notifyDataSetChanged();}

    /**
     * Keeps the passed list object itself; a null list is tolerated by getItemCount, which then
     * reports zero rows.
     */
    public void setItems(List<ProgressEventData> progressEventData) { this.items = progressEventData; notifyDataSetChanged(); }

    public class ProgressEventViewHolder extends RecyclerView.ViewHolder {

        private ImageView eventImage;
        private NotoRegularTextView dateText;
        private LinearLayout beforeLayout, dateLayout;

        private FrameLayout eventLayout;
        private View    beforeEventView;

        public ProgressEventViewHolder(View itemView) {
            super(itemView);

            eventImage      = itemView.findViewById(R.id.event_img);
            dateLayout      = itemView.findViewById(R.id.event_date_layout);
            dateText        = itemView.findViewById(R.id.event_date);
            beforeLayout    = itemView.findViewById(R.id.before_layout);
            beforeEventView = itemView.findViewById(R.id.before_event_view);
            eventLayout     = itemView.findViewById(R.id.event_layout);

            // Both overlays start hidden; onBindViewHolder decides per item whether to show them.
            beforeLayout.setVisibility(View.GONE);
            beforeEventView.setVisibility(View.GONE);

        }
    }

    @Override
    public ProgressEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event, parent, false);
        return new ProgressEventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgressEventViewHolder holder, int position) {

        Glide.with(context).load(items.get(position).getImageUrl()).into(holder.eventImage);

        holder.dateText.setText(items.get(position).getTitle());

        // The start flag shows the overlay view on top of the row, and the layout beneath appears
        // only when end is also set. Start true and end true shows both, start true and end false
        // shows only the overlay, and start false hides both whatever end is.
        if(items.get(position).isStart()) {
            holder.beforeEventView.setVisibility(View.VISIBLE);
            holder.beforeEventView.bringToFront();

            holder.beforeLayout.setVisibility(View.GONE);

            System.out.println("devlog progressEventData.get(i).isEndStart() : " + items.get(position).isEnd());

            if(items.get(position).isEnd()) {
                holder.beforeLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Both views are reset explicitly because a recycled holder may still show overlays
            // from the item it was last bound to.
            holder.beforeLayout.setVisibility(View.GONE);
            holder.beforeEventView.setVisibility(View.GONE);
        }

        //setEventClick
        holder.eventLayout.setOnClickListener(new ProgressEventClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
