/*
 * Feeds a RecyclerView of market search results from one list, products, in which each
 * ProductSearchDTO carries its own viewType. Because of this, category header, product, banner and
 * loading footer rows share adapter positions with list indexes. Product rows are bound from the
 * DTO's text, stock, review and price fields, but their thumbnail media is set up only when the
 * row is attached to the window. Video URLs get a muted ExoPlayer whose PlayerEventListener swaps
 * the placeholder image for the player once ready, and detaching releases it. The loading flag
 * makes that listener ignore state changes until products are set or added.
 */
package app.market.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;
import com.galvetia.parecis.amore.obvora.net.parse.search.model.ProductSearchDTO;

import app.market.viewholder.MarketCategoryViewHolder;
import app.market.viewholder.MarketLoadingViewHolder;
import app.reward.viewholder.CopyrightViewHolder;
import app.util.AppUtils;
import app.util.DebugLog;
import app.util.FormatUtils;
import app.util.MediaUtils;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list. getItemViewType and getItemCount read it directly, so every change must be
     * followed by a notify call before the RecyclerView lays out again.
     */
    public ArrayList<ProductSearchDTO> products;
    public final ItemClickListener itemListener;
    public MarketCategoryViewHolder.CategoryListener headerListener;
    /**
     * Category state handed to the header holder on each header bind. setCategory replaces it and
     * refreshes only position 0.
     */
    public int categoryId;
    public String categoryName;
    public int categoryPosition;
    public ArrayList<MarketCategory> categories;
    /**
     * While true, PlayerEventListener returns without reacting to playback state changes.
     */
    public boolean loading;

    /**
     * Row types stored in each DTO's viewType. They are compile-time constants, so they can serve
     * as case labels in onCreateViewHolder.
     */
    public final int TYPE_HEADER = 0;
    public final int TYPE_ITEM = 1;
    public final int TYPE_BANNER = 2;
    public final int TYPE_FOOTER = 3;

    /**
     * Passed to the header's setProductCount on every header bind.
     */
    public int selectedPosition;

    public SearchResultAdapter(int categoryId, String categoryName, ArrayList<MarketCategory> categories, int categoryPosition, ItemClickListener itemListener, MarketCategoryViewHolder.CategoryListener headerListener) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categories = categories;
        this.categoryPosition = categoryPosition;
        this.itemListener = itemListener;
        this.headerListener = headerListener;
        this.products = new ArrayList<>();
    }

    /**
     * Static accessors used by the click and player listeners in this package to reach the
     * adapter's list, item listener and loading flag.
     */
    public static ArrayList<ProductSearchDTO> getProductsOf(SearchResultAdapter adapter) {
        return adapter.products;
    }

    public static ItemClickListener getItemListenerOf(SearchResultAdapter adapter) {
        return adapter.itemListener;
    }

    public static boolean isLoadingOf(SearchResultAdapter adapter) {
        return adapter.loading;
    }

    public interface ItemClickListener {
        void onItemSelected(String productSn, String productName, int position);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // TYPE_HEADER is 0, so this refreshes adapter position 0, the row the header is expected
        // to occupy.
        notifyItemChanged(TYPE_HEADER);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Drops the last row only when it is a footer; an empty list or a product at the end is left
     * alone. It does not notify, so callers refresh afterwards, as addProduct and addProducts do.
     */
    public void removeFooter() {
        if (products.size() > 0) {
            if (products.get(products.size() - 1).viewType == TYPE_FOOTER) {
                products.remove(products.size() - 1);
            }
        }
    }

    public void setCategory(int categoryId, String categoryName, ArrayList<MarketCategory> categories, int categoryPosition) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categories = categories;
        this.categoryPosition = categoryPosition;
        this.notifyItemRangeChanged(0, 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // viewType comes from getItemViewType, so it is one of the values stored in the DTOs. Each
        // of the four types maps to its own holder class.
        switch (viewType) {
            case TYPE_HEADER:
                holder = MarketCategoryViewHolder.create(parent);
                break;
            case TYPE_BANNER:
                holder = CopyrightViewHolder.create(parent);
                break;
            case TYPE_FOOTER:
                holder = MarketLoadingViewHolder.create(parent);
                break;
            case TYPE_ITEM:
                holder = new ResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_market_result, parent, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Header, banner and footer rows need no product data and return right after their own
        // bind. Everything below applies only to product rows.
        if (holder.getItemViewType() == TYPE_HEADER) {
            ((MarketCategoryViewHolder) holder).bind(holder.itemView.getContext(), categoryId, categoryName, categories, categoryPosition, headerListener);

            ((MarketCategoryViewHolder) holder).setProductCount(selectedPosition);
            return;
        } else if (holder.getItemViewType() == TYPE_BANNER) {
            ((CopyrightViewHolder) holder).setClickListeners(holder.itemView.getContext());
            return;
        } else if (holder.getItemViewType() == TYPE_FOOTER) {
            ((MarketLoadingViewHolder) holder).bind(holder.itemView.getContext());
            return;
        }

        ResultViewHolder viewHolder = ((ResultViewHolder) holder);

        Context context = viewHolder.itemView.getContext();

        viewHolder.countLayout.setVisibility(View.GONE);

        // A new click listener is set on every bind. It reads the holder's layout position at
        // click time, so a recycled holder reports its current row.
        viewHolder.itemView.setOnClickListener(new SearchResultClickListener(this, viewHolder));

        ProductSearchDTO productSearchDTO = products.get(position);

        viewHolder.brandText.setText(productSearchDTO.prdMgntBsenNm);

        viewHolder.nameText.setText(String.format("%s %s", productSearchDTO.brndNm, productSearchDTO.prdNm));

        DebugLog.log("xxxxxxxxxxxxx  productSearchDTO.thumbMvUrl  " + position + "  " + productSearchDTO.thumbMvUrl);

        if (FormatUtils.isEmptyOrNull(productSearchDTO.logicIcnNm)) {
            viewHolder.logicTagText.setVisibility(View.GONE);
        } else {
            viewHolder.logicTagText.setText(productSearchDTO.logicIcnNm);
            viewHolder.logicTagText.setVisibility(View.VISIBLE);
        }

        // commissionRate must be a numeric string, since Integer.parseInt throws
        // NumberFormatException on anything else. For example, "15" shows the commission text with
        // 15%, while "0" or an empty value hides it.
        if (!FormatUtils.isEmptyOrNull(productSearchDTO.commissionRate)) {
            int commissionRate = Integer.parseInt(productSearchDTO.commissionRate);
            if (commissionRate > 0) {
                viewHolder.commissionText.setVisibility(View.VISIBLE);
                viewHolder.commissionText.setText("수수료" + productSearchDTO.commissionRate + "%");
            } else {
                viewHolder.commissionText.setVisibility(View.GONE);
            }
        } else {
            viewHolder.commissionText.setVisibility(View.GONE);
        }


        //아이콘 태그 추가 .
        if ("01".equals(productSearchDTO.bassDlcsTyCd)) {
            //01: 무료배송
            viewHolder.iconTag1Text.setText(context.getString(R.string.market_tag_free));
            viewHolder.iconTag1Text.setVisibility(View.VISIBLE);
            // With free shipping in the first slot, the second slot shows prdIcnNm1 and falls back
            // to prdIcnNm2 only when prdIcnNm1 is empty, so at most two tags show.
            setTextOrHide(viewHolder.iconTag2Text, productSearchDTO.prdIcnNm1);
            if (viewHolder.iconTag2Text.getVisibility() == TextView.GONE) {
                setTextOrHide(viewHolder.iconTag2Text, productSearchDTO.prdIcnNm2);
            }
        } else {
            // Without free shipping, each icon name keeps its own slot.
            setTextOrHide(viewHolder.iconTag1Text, productSearchDTO.prdIcnNm1);
            setTextOrHide(viewHolder.iconTag2Text, productSearchDTO.prdIcnNm2);
        }

        // Holders are recycled, so all stock views are reset to hidden before the branches below
        // show only what this product needs.
        viewHolder.soldOutText.setVisibility(View.GONE);
        viewHolder.soldOutLine.setVisibility(View.GONE);
        viewHolder.countText.setVisibility(View.GONE);
        viewHolder.countLabel.setVisibility(View.GONE);


        // The checks run in order: an ended product (endYn "Y") wins, then zero or negative stock,
        // then the sale type. endYn and prdSalTyCd must be non-null, because equals is called on
        // them.
        if (productSearchDTO.endYn.equals("Y")) {
            viewHolder.soldOutText.setText(context.getString(R.string.market_tag_end));
            viewHolder.soldOutText.setVisibility(View.VISIBLE);
            viewHolder.soldOutLine.setVisibility(View.VISIBLE);
        } else if (productSearchDTO.invnQty <= 0) {
            // Out-of-stock rows of sale type "02" show the ended label; others show the sold-out
            // label.
            if (productSearchDTO.prdSalTyCd.equals("02")) {
                viewHolder.soldOutText.setText(context.getString(R.string.market_tag_end));
            } else {
                viewHolder.soldOutText.setText(context.getString(R.string.market_tag_sold_out));
            }
            viewHolder.soldOutText.setVisibility(View.VISIBLE);
            viewHolder.soldOutLine.setVisibility(View.VISIBLE);
        } else if (productSearchDTO.prdSalTyCd.equals("01")) {
            // For sale type "01", a positive ordCnt shows the order count labeled 구매 together with
            // the detail line, while zero shows only the 판매중 label.
            if (productSearchDTO.ordCnt > 0) {
                viewHolder.countText.setText(AppUtils.formatNumber(productSearchDTO.ordCnt));
                viewHolder.countText.setVisibility(View.VISIBLE);
                viewHolder.countLabel.setText("구매");
                viewHolder.countLabel.setVisibility(View.VISIBLE);
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.countLabel.setVisibility(View.VISIBLE);
                viewHolder.countLabel.setText("판매중");
                viewHolder.countText.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }

        } else if (productSearchDTO.prdSalTyCd.equals("02")) {
            // For sale type "02", a product with stock and endYn "N" shows the remaining invnQty
            // labeled 잔여.
            if (productSearchDTO.invnQty > 0) {
                if (productSearchDTO.endYn.equals("N")) {
                    viewHolder.soldOutText.setVisibility(View.GONE);
                    viewHolder.soldOutLine.setVisibility(View.GONE);
                    viewHolder.countText.setText(AppUtils.formatNumber(productSearchDTO.invnQty));
                    viewHolder.countText.setVisibility(View.VISIBLE);
                    viewHolder.countLabel.setText("잔여");
                    viewHolder.countLabel.setVisibility(View.VISIBLE);
                } else {
                    if (productSearchDTO.prdSalTyCd.equals("02")) {
                        viewHolder.soldOutText.setText(context.getString(R.string.market_tag_end));
                    } else {
                        viewHolder.soldOutText.setText(context.getString(R.string.market_tag_sold_out));
                    }
                    viewHolder.soldOutText.setVisibility(View.VISIBLE);
                    viewHolder.soldOutLine.setVisibility(View.VISIBLE);
                    viewHolder.countText.setVisibility(View.GONE);
                    viewHolder.countLabel.setVisibility(View.GONE);
                }
            } else {
                viewHolder.countText.setVisibility(View.GONE);
                viewHolder.countLabel.setVisibility(View.GONE);
                viewHolder.detailLine.setVisibility(View.GONE);
            }
        }

        // This must run after the stock section, because bindReview decides the detail line from
        // the countLabel visibility set above.
        bindReview(viewHolder, productSearchDTO);

        // 포인트 상품
        if (productSearchDTO.pntXchPrusPrdYn.equals("Y")) {

            // Point products show pntUseSalAmt with a P suffix and never show a list price or
            // discount.
            String point = AppUtils.formatNumber(productSearchDTO.pntUseSalAmt);
            viewHolder.priceText.setText(String.format("%s", point));
            viewHolder.priceLabel.setText("P");
            viewHolder.salePriceText.setVisibility(View.GONE);
            viewHolder.percentText.setVisibility(View.GONE);
        } else { // 일반상품

            // salPrc and lprcAmt are parsed here with commas removed, as in the lines below that
            // strip commas before comparing.
            String price = AppUtils.formatNumber(Integer.parseInt(productSearchDTO.salPrc.replace(",", "")));
            String lprcAmt = AppUtils.formatNumber(Integer.parseInt(productSearchDTO.lprcAmt.replace(",", "")));

            viewHolder.priceText.setText(String.format("%s", price));
            viewHolder.priceLabel.setText("원");

            int lprcAmtNum = Integer.parseInt(productSearchDTO.lprcAmt.replace(",", ""));
            int salPrcNum = Integer.parseInt(productSearchDTO.salPrc.replace(",", ""));

            // A discount shows only when the list price exceeds the sale price. With salPrc
            // "8,000" and lprcAmt "10,000", 10000 > 8000, so the list price is struck through and
            // FormatUtils.toPercent(8000, 10000) supplies the percent. Equal prices hide both
            // views.
            if (lprcAmtNum <= salPrcNum) {
                viewHolder.salePriceText.setVisibility(View.GONE);
                viewHolder.percentText.setVisibility(View.GONE);
            } else {
                viewHolder.salePriceText.setText(lprcAmt);
                viewHolder.salePriceText.setVisibility(View.VISIBLE);
                AppUtils.setStrikeThrough(viewHolder.salePriceText);

                int percent = FormatUtils.toPercent(salPrcNum, lprcAmtNum);
                viewHolder.percentText.setText(AppUtils.formatNumber(percent) + "% ");
                viewHolder.percentText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the review count from the string reviewCnt, which must parse as an int. With reviews,
     * the detail line appears only when the count label is visible, so it sits between the two.
     * Without reviews, the review views and the detail line are hidden.
     */
    public final void bindReview(ResultViewHolder viewHolder, ProductSearchDTO productSearchDTO) {

        int reviewCnt = Integer.parseInt(productSearchDTO.reviewCnt);

        if (reviewCnt > 0) {
            viewHolder.reviewCountText.setVisibility(View.VISIBLE);
            viewHolder.reviewCountText.setText(productSearchDTO.reviewCnt);
            viewHolder.reviewLabel.setVisibility(View.VISIBLE);
            viewHolder.reviewLabel.setText("후기");

            if (viewHolder.countLabel.getVisibility() == View.VISIBLE) {
                viewHolder.detailLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.detailLine.setVisibility(View.GONE);
            }
        } else {
            viewHolder.reviewCountText.setVisibility(View.GONE);
            viewHolder.reviewLabel.setVisibility(View.GONE);
            viewHolder.detailLine.setVisibility(View.GONE);
            viewHolder.soldOutLine.setVisibility(View.GONE);
        }
    }

    /**
     * Thumbnail media is set up here rather than in onBindViewHolder, so a player exists only
     * while its row is attached. The row's DTO is found by its adapter position.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder.getItemViewType() == TYPE_ITEM) {

            ResultViewHolder viewHolder = (ResultViewHolder) holder;
            Context context = viewHolder.itemView.getContext();

            // 동영상 썸네일이면 플레이어가 없을 때 새로 만든다 .
            ProductSearchDTO productSearchDTO = products.get(viewHolder.getAdapterPosition());
            if (MediaUtils.isVideoFile(productSearchDTO.thumbMvUrl)) {

                // A reattached holder may still own a player, so one is built only when none is
                // set. releasePlayer clears it on detach, so the next attach builds a fresh one.
                if (viewHolder.playerView.getPlayer() == null) {

                    MediaSource mediaSource = MediaUtils.createMediaSource(Uri.parse(productSearchDTO.thumbMvUrl), context);

                    // The new player is muted and prepared at once. Its PlayerEventListener later
                    // makes the player view visible and starts playback when the state reaches
                    // ready.
                    SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context);
                    player.addListener(new PlayerEventListener(this, viewHolder, player));
                    player.prepare(mediaSource, true, false);
                    player.setVolume(0f);
                    viewHolder.playerView.setPlayer(player);
                }
                // Until then, the placeholder image stays visible and the player view stays
                // hidden.
                viewHolder.playerView.setVisibility(View.GONE);
                viewHolder.imageView.setImageResource(R.drawable.img_big_01);
                viewHolder.imageView.setVisibility(View.VISIBLE);

            } else { // 일반 이미지
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.playerView.setVisibility(View.GONE);

                // Glide shows the placeholder while rprsImg loads into the same image view.
                Glide.with(context).load(productSearchDTO.rprsImg)
                        .apply(new RequestOptions().placeholder(R.drawable.img_big_01))
                        .into(viewHolder.imageView);
            }
        }
    }

    // 뷰홀더의 동영상 썸네일용 ExoPlayer 를 해제한다 .
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);

        releasePlayer(viewHolder);
    }

    /**
     * Releases a product row's player, if it has one, and restores the placeholder image; null
     * holders and non-product rows are ignored. Setting the player to null afterwards is what lets
     * onViewAttachedToWindow create a new player for the row.
     */
    public final void releasePlayer(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder.getItemViewType() == TYPE_ITEM) { //item이 아닌 다른 아이템은 플레이어를 사용하지 않는다 .

            ResultViewHolder holder = (ResultViewHolder) viewHolder;
            if (holder != null && holder.playerView != null && holder.playerView.getPlayer() != null) {

                holder.imageView.setImageResource(R.drawable.img_big_01);
                holder.imageView.setVisibility(View.VISIBLE);

                holder.playerView.getPlayer().stop();
                holder.playerView.getPlayer().release();
                holder.playerView.setPlayer(null);
            }
        }
    }

    // 모든 아이템의 동영상 썸네일용 ExoPlayer 를 해제한다 .
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        // findViewHolderForAdapterPosition returns null for positions with no laid-out holder, and
        // releasePlayer skips those. Only rows that currently have a holder are touched.
        for (int i = 0; i < products.size(); i++) {
            releasePlayer(recyclerView.findViewHolderForAdapterPosition(i));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its DTO, so header, banner and footer entries must sit in
        // products at the positions where they should appear.
        return products.get(position).viewType;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Callers set this while more results load. setProducts, addProducts and the append path of
     * addProduct clear it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Same sweep as onDetachedFromRecyclerView, for callers that need players freed while the
     * adapter stays attached.
     */
    public void releasePlayers(RecyclerView recyclerView) {
        for (int i = 0; i < products.size(); i++) {
            releasePlayer(recyclerView.findViewHolderForAdapterPosition(i));
        }
    }

    //==============================================================================================
    // ViewHolder class
    //==============================================================================================

    class ResultViewHolder extends RecyclerView.ViewHolder {
        public TextView percentText;
        public TextView priceText;
        public TextView salePriceText;
        public TextView countText;
        public TextView countLabel;
        public TextView reviewCountText;
        public TextView reviewLabel;
        public TextView brandText;
        public TextView nameText;
        public TextView resultCountText;
        public ImageView imageView;
        public TextView iconTag1Text;
        public TextView iconTag2Text;
        public TextView priceLabel;
        public TextView commissionText;
        public TextView logicTagText;
        public TextView soldOutText;
        public View soldOutLine;
        public LinearLayout countLayout;
        public View detailLine;

        public PlayerView playerView;

        /**
         * Looks up every row view once per holder so binds reuse the references. Each ID must
         * exist in item_search_market_result, otherwise findViewById leaves the field null.
         */
        public ResultViewHolder(View itemView) {
            super(itemView);
            percentText = itemView.findViewById(R.id.text_market_result_item_percent);
            priceText = itemView.findViewById(R.id.text_market_result_item_price);
            priceLabel = itemView.findViewById(R.id.text_market_result_item_price_text);
            salePriceText = itemView.findViewById(R.id.text_market_result_item_sale_price);
            countText = itemView.findViewById(R.id.text_market_result_item_count);
            commissionText = itemView.findViewById(R.id.text_market_result_tag_commission);
            countLabel = itemView.findViewById(R.id.text_market_result_item_count_text);
            brandText = itemView.findViewById(R.id.text_market_result_item_brand);
            nameText = itemView.findViewById(R.id.text_market_result_item_name);
            resultCountText = itemView.findViewById(R.id.text_search_market_result_count);
            imageView = itemView.findViewById(R.id.image_market_result);
            logicTagText = itemView.findViewById(R.id.image_market_result_tag_logic);
            iconTag1Text = itemView.findViewById(R.id.image_market_result_tag_icon_1);
            iconTag2Text = itemView.findViewById(R.id.image_market_result_tag_icon_2);
            soldOutText = itemView.findViewById(R.id.image_market_result_sold_out);
            soldOutLine = itemView.findViewById(R.id.image_market_result_sold_out_line);
            countLayout = itemView.findViewById(R.id.layout_search_market_result_count);
            reviewCountText = itemView.findViewById(R.id.text_item_market_review_count);
            reviewLabel = itemView.findViewById(R.id.text_item_market_review_count_text);
            detailLine = itemView.findViewById(R.id.text_item_detail_line);

            playerView = itemView.findViewById(R.id.playerView);
        }
    }


    //==============================================================================================
    // 뷰.
    //==============================================================================================

    public final void setTextOrHide(TextView textView, String text) {
        // Used for optional tags. An empty or null text hides the view, and any other text makes
        // it visible again, which matters for recycled holders hidden on an earlier bind.
        if (FormatUtils.isEmptyOrNull(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    //==============================================================================================
    // 데이터.
    //==============================================================================================

    public void setProducts(ArrayList<ProductSearchDTO> products) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here after a notify.
        this.products = products;
        this.loading = false;
        this.notifyDataSetChanged();
    }

    public void addProduct(ProductSearchDTO product) {

        // A trailing loading footer is removed first, so the new product is appended after the
        // last real row.
        removeFooter();

        // If any banner row is present, the product is not added: the list is only refreshed and
        // loading stays as it was.
        for (ProductSearchDTO bean : products) {
            if (bean.viewType == TYPE_BANNER) {
                this.notifyDataSetChanged();
                return;
            }
        }
        products.add(product);
        loading = false;
        this.notifyDataSetChanged();
    }

    public void addProducts(ArrayList<ProductSearchDTO> products) {

        // As in addProduct, the footer goes first, but here a banner row does not block appending.
        removeFooter();

        loading = false;
        // An empty batch still removes the footer and clears loading, and the list is refreshed
        // either way.
        if (products.size() > 0) {
            this.products.addAll(products);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ProductSearchDTO> getProducts() {
        return products;
    }
}
