/*
 * Adapter that shows each related content item as a card with its title and an image loaded by
 * Glide. The item list is kept as given, or replaced by an empty list for null. A tap on the card
 * passes the bound RelCntsDTO to the listener.
 */
package app.market.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.RelCntsDTO;

import java.util.ArrayList;

/**
 * Cards of the contents related to a product (product detail, "product information" pager): a
 * thumbnail with the content name; a tap opens the content.
 */
public class MarketImageListAdapter extends RecyclerView.Adapter<MarketImageListAdapter.ContentViewHolder> {

    public interface OnRelatedContentClickListener {
        void onRelatedContentClick(RelCntsDTO mRelCntsDTO);
    }

    /**
     * Used both to inflate rows and as the Glide load context.
     */
    public final Context context;
    public final ArrayList<RelCntsDTO> items;
    public final OnRelatedContentClickListener listener;

    public MarketImageListAdapter(Context context, ArrayList<RelCntsDTO> items, OnRelatedContentClickListener listener) {
        this.context = context;
        // Not copied, so the adapter shows whatever the caller's list holds the next time rows are
        // bound.
        this.items = items != null ? items : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_related_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        final RelCntsDTO dto = items.get(position);
        holder.titleText.setText(dto.cntsNm);
        // The placeholder shows while the image loads. Loading into a recycled view replaces the
        // request left on it by its previous row.
        Glide.with(context).load(dto.imgUrl).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(holder.imageView);
        // The lambda captures dto, not the position, so a tap reports the item bound to this row.
        // The listener must be non-null when a tap arrives.
        holder.itemView.setOnClickListener(v -> listener.onRelatedContentClick(dto));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView titleText;

        public ContentViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_related_content);
            titleText = itemView.findViewById(R.id.text_related_content_title);
        }
    }
}
