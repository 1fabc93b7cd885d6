/*
 * Shows a list of SelectOptionModel entries as radio-style rows and reports taps on selectable
 * rows through SelectOptionListener. onCreateViewHolder inflates item_select, and SelectViewHolder
 * looks up the row's four views once. onBindViewHolder then styles each row from its model:
 * sold-out and sale-suspended rows are greyed, show the tag and lose their click handler, while
 * other rows get a SelectOptionClickListener. That listener reads the list, context and callback
 * back through the static getters. The adapter keeps the caller's list itself, so row count and
 * positions follow that list.
 */
package app.market.adapter;

import CustomTextView.NotoBoldTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.detail.model.SelectOptionModel;

import java.util.ArrayList;

public class SelectOptionAdapter extends RecyclerView.Adapter<SelectOptionAdapter.SelectViewHolder> {

    /**
     * 옵션 선택 값 변동 이벤트
     */
    public interface SelectOptionListener {
        /**
         * 옵션 항목 선택 이벤트
         */
        void onOptionSelected(int position);
    }

    /**
     * Receives only positions of rows that were bound as selectable, because only those rows get a
     * click handler.
     */
    public final SelectOptionListener listener;

    public Context context;
    /**
     * Read at bind time, by getItemCount, and by the click handler at tap time, so changes to it
     * must be followed by an adapter notification.
     */
    public ArrayList<SelectOptionModel> selectOptions;

    public SelectOptionAdapter(Context context, ArrayList<SelectOptionModel> selectOptions, SelectOptionListener listener) {
        this.context = context;
        this.selectOptions = selectOptions;
        this.listener = listener;
    }

    /**
     * Returns the raw list type, so callers cast each element; SelectOptionClickListener casts to
     * SelectOptionModel.
     */
    public static ArrayList getSelectOptions(SelectOptionAdapter adapter) {
        return adapter.selectOptions;
    }

    public static Context getContext(SelectOptionAdapter adapter) {
        return adapter.context;
    }

    public static SelectOptionListener getListener(SelectOptionAdapter adapter) {
        return adapter.listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SelectViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie inside selectOptions, or get throws
        // IndexOutOfBoundsException.
        SelectOptionModel item = selectOptions.get(position);

        // Sold-out is tested first, so an item that is both sold out and suspended takes this
        // branch; the two disabled branches render the row the same way.
        if(item.isSoldOut()) {
            // 품절인 경우
            holder.titleText.setText(item.getMessage());
            // Disabled rows clear any click listener a recycled holder kept from an earlier
            // enabled row.
            holder.itemView.setOnClickListener(null);
            // Every branch sets the tag's visibility, colour and radio image, because a recycled
            // holder still shows whatever the previous row set.
            holder.saleTagText.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(holder.itemView.getContext().getColor(R.color.color_cccccc));
            holder.radioImage.setImageResource(R.drawable.btn_radio_3);
        } else if(item.getSalSspnYn()) {
            // 판매 중지(salSspnYn)인 경우
            holder.itemView.setOnClickListener(null);
            holder.titleText.setText(item.getMessage());
            holder.saleTagText.setVisibility(View.VISIBLE);
            holder.titleText.setTextColor(holder.itemView.getContext().getColor(R.color.color_cccccc));
            holder.radioImage.setImageResource(R.drawable.btn_radio_3);
        } else {
            // 선택 가능한 경우
            holder.itemView.setOnClickListener(new SelectOptionClickListener(this, holder));

            holder.titleText.setText(item.getMessage());
            holder.saleTagText.setVisibility(View.GONE);
            holder.titleText.setTextColor(holder.itemView.getContext().getColor(R.color.color_333333));
            // Only selectable rows show btn_radio_2 or btn_radio_1 from isSelect; disabled rows
            // always use btn_radio_3.
            if(item.isSelect()) {
                holder.radioImage.setImageResource(R.drawable.btn_radio_2);
            } else {
                holder.radioImage.setImageResource(R.drawable.btn_radio_1);
            }
        }

        // 마지막 항목에서는 구분선(divider) 숨김
        if (position == selectOptions.size() - 1) {
            holder.dividerImage.setVisibility(View.GONE);
        } else {
            // The divider is reset on every other row because holders are reused; for 3 items,
            // positions 0 and 1 show it and position 2 hides it.
            holder.dividerImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called for it.
        return selectOptions.size();
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter instance.
     */
    class SelectViewHolder extends RecyclerView.ViewHolder {
        public NotoBoldTextView titleText;
        public NotoBoldTextView saleTagText;
        public ImageView radioImage;
        public ImageView dividerImage;

        public SelectViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_item_select_title);
            saleTagText = itemView.findViewById(R.id.text_item_select_salSspnYn);
            radioImage = itemView.findViewById(R.id.image_item_select);
            dividerImage = itemView.findViewById(R.id.image_item_divider);
        }
    }
}
