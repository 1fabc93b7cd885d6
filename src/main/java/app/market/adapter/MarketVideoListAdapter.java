/*
 * Turns a list of ProductReviewDTO into review cards in a RecyclerView. onCreateViewHolder
 * inflates item_market_detail_review, ReviewViewHolder looks up its five views once, and
 * onBindViewHolder fills them from the review at that position. The list is kept by reference, so
 * a caller that changes it must notify the adapter itself. Each tap passes the bound review to the
 * ReviewSelectCallback.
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
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductReviewDTO;

import java.util.ArrayList;

import app.util.RemainingTime;

/**
 * Review cards of the product detail review pager: writer, date, text and the first review image;
 * a tap hands the review to the callback, which opens the full review list.
 */
public class MarketVideoListAdapter extends RecyclerView.Adapter<MarketVideoListAdapter.ReviewViewHolder> {

    /**
     * Receives the exact ProductReviewDTO whose card was tapped; the adapter does nothing else on
     * a tap.
     */
    public interface ReviewSelectCallback {
        void onReviewSelected(ProductReviewDTO mProductReviewDTO);
    }

    public final Context context;
    public final ArrayList<ProductReviewDTO> items;
    public final ReviewSelectCallback callback;

    public MarketVideoListAdapter(Context context, ArrayList<ProductReviewDTO> items, ReviewSelectCallback callback) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder(LayoutInflater.from(context).inflate(R.layout.item_market_detail_review, parent, false));
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        final ProductReviewDTO dto = items.get(position);
        holder.nameText.setText(dto.mbrNicnm);
        holder.dateText.setText(new RemainingTime(dto.rgsDttm).formatTarget("yy.MM.dd"));
        // The short text is used whenever it is non-null; the full text appears only when the
        // short one is null.
        holder.contentText.setText(dto.prdRevwCtsSimple != null ? dto.prdRevwCtsSimple : dto.prdRevwCts);
        // The badge shows only for exactly "Y"; null, "N" or a lower-case "y" hide it.
        holder.bestText.setVisibility("Y".equals(dto.bestRevwYn) ? View.VISIBLE : View.GONE);
        // Visibility is set in both branches because a recycled holder may still show the previous
        // review's image.
        if (dto.reviewImgList != null && !dto.reviewImgList.isEmpty()) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(dto.reviewImgList.get(0)).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a reused row reports the review it shows now,
        // not the one it first showed.
        holder.itemView.setOnClickListener(v -> callback.onReviewSelected(dto));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dateText;
        public final TextView contentText;
        public final TextView bestText;
        public final ImageView imageView;

        public ReviewViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_detail_review_name);
            dateText = itemView.findViewById(R.id.text_detail_review_date);
            contentText = itemView.findViewById(R.id.text_detail_review_content);
            bestText = itemView.findViewById(R.id.text_detail_review_best);
            imageView = itemView.findViewById(R.id.image_detail_review);
        }
    }
}
