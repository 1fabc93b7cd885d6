/*
 * Backs the selected-option rows of a product screen, each showing an option image, name and count
 * with minus, plus and close buttons. Changes enter through addOption, which merges or inserts and
 * then reports new totals through OptionChangeListener, and through removeOption, which only drops
 * a row. getTotalCount and getTotalPrice rescan the list on each call instead of keeping running
 * sums. layoutMode, set before binding, decides whether rows keep their close button.
 */
package app.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.ProductOption;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductDTO;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.ProductOptionDTO;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.DebugLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds the options chosen for one product, one row per distinct optnPrdNo, with each row's
 * quantity in optCnt. Row order is list order, and new options go to the top.
 */
public class MarketOptionAdapter extends RecyclerView.Adapter<MarketOptionAdapter.OptionViewHolder> {

    /**
     * 옵션 선택 변동 이벤트
     */
     public interface OptionChangeListener {
        /**
         * 상품 옵션이 추가된 이벤트
         */
        void onOptionIncreased(int position);

        /**
         * 상품 옵션의 개수가 줄어든 이벤트
         */
        void onOptionDecreased(int position);

        /**
         * 상품 옵션이 삭제된 이벤트
         */
        void onOptionRemoved(int position);

        /**
         * 전체 옵션 리스트의 수량, 금액이 변경된 상태
         */
        void onTotalChanged(int totalCount, int totalPrice);
    }

    /**
     * Exposed through the static getListener. addOption reports totals to it.
     */
    public OptionChangeListener listener;

    /**
     * Used for Glide loads in onBindViewHolder and exposed through the static getContext.
     */
    public Context context;
    public ProductDTO product;
    public ProductOption.PrdOptionListDTO optionList;
    /**
     * Backing list in display order. getOptions hands it out directly, so outside edits need a
     * notify before they show.
     */
    public List<ProductOptionDTO> options = new ArrayList<>();
    /**
     * Only the value 1 changes binding. Any other value keeps the close button and the default
     * margin.
     */
    public int layoutMode = 0; // 1이면 닫기 버튼을 숨김

    public MarketOptionAdapter(Context context, ProductDTO product, OptionChangeListener listener) {
        this.context = context;
        this.product = product;
        this.listener = listener;
    }

    /**
     * Static accessor that returns the adapter's current listener.
     */
    public static OptionChangeListener getListener(MarketOptionAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(MarketOptionAdapter adapter) {
        return adapter.context;
    }

    /**
     * Rebinds every row so that each click listener's captured position matches the shortened
     * list. This does not call onTotalChanged, so callers must refresh totals themselves.
     */
    public void removeOption(int position) {
        // remove(int) removes by index, and a position outside the list throws
        // IndexOutOfBoundsException.
        options.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sum of optCnt over all rows. An empty list gives 0.
     */
    public int getTotalCount() {
        int result = 0;
        // For example, counts 2, 1 and 3 give 6.
        for (ProductOptionDTO option : options) {
            result += option.optCnt;
        }
        return result;
    }

    /**
     * Sums optCnt times unit price. Rows with prdSplTyCd "01" and pntXchPrusPrdYn "Y" use
     * pntUseSalAmt as the price, and all others use salPrc. For example, 2 × 15000 plus 1 × 3000
     * gives 33000. The result is int arithmetic.
     */
    public int getTotalPrice() {
        int result = 0;
        for (ProductOptionDTO option : options) {
            // salPrc is an int, so concatenating it with "" turns it into its decimal string for
            // the shared parseInt below.
            String salPrc = "" + option.salPrc;
            // Both conditions are required, so a point product of another supply type is still
            // priced by salPrc.
            if ("01".equals(option.prdSplTyCd) && "Y".equals(option.pntXchPrusPrdYn)) {
                salPrc = option.pntUseSalAmt;
            }
            // pntUseSalAmt must be a decimal integer string here, or parseInt throws
            // NumberFormatException.
            result += option.optCnt * Integer.parseInt(salPrc);
        }
        // Each row adds count times price, so optCnt 2 with price "15000" adds 30000.
        return result;
    }

    public void setOptionList(ProductOption.PrdOptionListDTO optionList) {
        this.optionList = optionList;
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        ProductOptionDTO item = options.get(position);
        int salAmt = item.salPrc;

        // With no image URL, the image view is hidden. The other branch makes it visible again
        // for a recycled holder.
        if (TextUtils.isEmpty(item.optnImg)) {
            holder.optionImage.setVisibility(View.GONE);
        } else {
            holder.optionImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.optnImg).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(holder.optionImage);
        }

        holder.nameText.setText(item.optnPrdNm);
        // Concatenation turns the int count into text. Passing the int straight to setText would
        // be read as a string resource id.
        holder.countText.setText("" + item.optCnt);
        DebugLog.log("xxxxxxxxxxx  onBindViewHolder   position  "  + position + "  optCnt  "  + item.optCnt );

        // Listeners capture the bind-time position and item. That is why list changes call
        // notifyDataSetChanged to rebind them.
        holder.minusButton.setOnClickListener(new OptionMinusClickListener(this, position, item, holder));

        // Plus gets the same four values as minus. What each listener does with the count lives in
        // its own class.
        holder.plusButton.setOnClickListener(new OptionPlusClickListener(this, position, item, holder));

        // Only applies when the mode is 1. Nothing here restores the close button or margin for
        // other modes on a recycled holder.
        if(layoutMode == 1) {
            // 닫기 버튼을 숨기고 수량 영역의 오른쪽 여백을 조정
            holder.closeButton.setVisibility(View.GONE);

            // The cast requires countLayout's layout params to be LinearLayout params. The 19 dp
            // margin is converted to pixels for the screen density.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.countLayout.getLayoutParams();
            params.rightMargin = AppUtils.dpToPx(19);
            holder.countLayout.setLayoutParams(params);
        }

        // The close listener gets only this adapter and the position, with no item or holder. It
        // is replaced on every bind.
        holder.closeButton.setOnClickListener(new OptionRemoveClickListener(this, position));
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<ProductOptionDTO> getOptions() {
        return options;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    @Override
    public MarketOptionAdapter.OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_market_option, parent, false);
        return new OptionViewHolder(itemView);
    }

    /**
     * Matches by optnPrdNo, not by object identity. Returns 0 when the option is not in the list.
     */
    public int getOptionCount(ProductOptionDTO item) {
        // The first match wins, and addOption keeps at most one row per optnPrdNo.
        for (ProductOptionDTO option : options) {
            if(option.optnPrdNo == item.optnPrdNo) {
                return option.optCnt;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /**
     * Adding an option already in the list increments its count by 1. A new option is reset to
     * count 1 and inserted at index 0. Totals are pushed to the listener afterwards, so the
     * listener must be non-null.
     */
    public void addOption(ProductOptionDTO item) {
        // Stays true unless the scan below finds a row with the same optnPrdNo.
        boolean hasNotAlreadyInList = true;

        // 리스트에 이미 등록된 옵션인지 탐색
        if(options.size() > 0) {
            for (ProductOptionDTO option : options) {
                if (option.optnPrdNo == item.optnPrdNo) {
                    // On a match the existing row's count goes up, not the passed item's, and the
                    // passed item is not stored.
                    option.optCnt++;
                    hasNotAlreadyInList = false;
                    break;
                }
            }
        }

        if (hasNotAlreadyInList) {
            // 신규 옵션을 최상단에 삽입
            item.optCnt = 1;
            // Inserting at index 0 shifts every other row down by one, so all rows need rebinding.
            options.add(0, item);
        }

        DebugLog.log("xxxxxxxxxxx  onBindViewHolder     optCnt  " + item.optCnt );
        notifyDataSetChanged();

        // Totals are recomputed over the whole list. For example, a new option at 15000 added
        // beside an existing 2 × 3000 reports count 3 and price 21000.
        listener.onTotalChanged(getTotalCount(), getTotalPrice());
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    class OptionViewHolder extends RecyclerView.ViewHolder {
        public ImageView optionImage;
        public ImageView plusButton;
        public ImageView minusButton;
        public ImageView closeButton;
        public TextView nameText;
        public TextView countText;
        public LinearLayout countLayout;

        /**
         * Views are looked up once per inflated row and reused on every rebind.
         */
        public OptionViewHolder(View itemView) {
            super(itemView);
            optionImage = itemView.findViewById(R.id.image_market_option);
            plusButton = itemView.findViewById(R.id.text_item_market_option_plus);
            minusButton = itemView.findViewById(R.id.text_item_market_option_minus);
            closeButton = itemView.findViewById(R.id.text_item_market_option_btn_close);
            nameText = itemView.findViewById(R.id.text_item_market_option_name);
            countText = itemView.findViewById(R.id.text_item_market_option_number);
            countLayout = itemView.findViewById(R.id.option_count_view);
        }
    }
}
