/*
 * Shows a list of orders in a RecyclerView with single selection. Each row displays an image
 * loaded through Glide, two name texts, a quantity label, a formatted date and a check image whose
 * selected state mirrors the item's sel flag. onBindViewHolder attaches a QuestionClickListener
 * per row, which uses the static accessors to clear all flags, set one, refresh the list and
 * notify the OnItemSelectListener. The list passed to the constructor is kept by reference, so
 * addItems appends to the caller's own list.
 */
package app.usercenter.question.adapter;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.my.order.OrderList;

import app.util.FormatUtils;

import java.util.List;

public class QuestionOrderAdapter extends RecyclerView.Adapter<QuestionOrderAdapter.QuestionViewHolder> {

    /**
     * Stored as given and read directly by getItemCount and every bind, so it must be non-null.
     */
    public List<OrderList.MyOrderList> items;
    public Context context;
    /**
     * Stays null until setListener is called; a row click calls onItemSelected on it.
     */
    public OnItemSelectListener listener;

    public QuestionOrderAdapter(Context context, List<OrderList.MyOrderList> items){
        this.context = context;
        this.items = items;
    }

    // Accessors used by QuestionClickListener
    public static void resetSelection(QuestionOrderAdapter adapter){
        adapter.clearSelections();
    }

    public static List getItems(QuestionOrderAdapter adapter){
        return adapter.items;
    }

    public static OnItemSelectListener getListener(QuestionOrderAdapter adapter){
        return adapter.listener;
    }

    public OrderList.MyOrderList getItem(int position){
        // Returns null for a null or empty list; a non-empty list still throws on an out-of-range
        // position, e.g. position 3 with two items.
        if(items != null && items.size() > 0){
            return items.get(position);
        }
        return null;
    }

    public void setListener(OnItemSelectListener listener){
        this.listener = listener;
    }

    public void addItems(List<OrderList.MyOrderList> newItem){
        // Appends to the same list the adapter was built with, then redraws all rows.
        this.items.addAll(newItem);
        notifyDataSetChanged();
    }

    public final void clearSelections(){
        // Only clears flags and does not notify, so the caller refreshes the view itself, as
        // QuestionClickListener does.
        for(int i = 0 ; i < items.size(); i++){
            items.get(i).setSel(false);
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_order, parent, false);
        return new QuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Glide.with(context).load(items.get(position).getRprsImgUrl()).into(holder.productImage);
        holder.nameText.setText(items.get(position).getPrdNm());
        holder.brandText.setText(items.get(position).getOptnPrdNm());//옵션 정보 존재..
        // Built by concatenation, so an ordered quantity of 2 yields the prefix, 2 and the suffix
        // as one string.
        holder.countText.setText("수량 : "+items.get(position).getOrdQty()+"개");
        holder.dateText.setText("구매일 : "+FormatUtils.formatDotDate(items.get(position).getOdrAcpDttm()));

        // Driven by the model flag, so a recycled row shows the correct state after every rebind.
        holder.checkImage.setSelected(items.get(position).isSel());

        // A new listener per bind captures this position, replacing the one a recycled holder had
        // before.
        holder.itemLayout.setOnClickListener(new QuestionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder{

        public View itemLayout;
        public ImageView productImage;
        public ImageView checkImage;
        public TextView nameText;
        public TextView brandText;
        public TextView dateText;
        public TextView countText;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item);
            productImage = itemView.findViewById(R.id.question_img);
            checkImage = itemView.findViewById(R.id.question_check);
            nameText = itemView.findViewById(R.id.question_name);
            brandText = itemView.findViewById(R.id.question_brand);
            countText = itemView.findViewById(R.id.question_cnt);
            dateText = itemView.findViewById(R.id.question_date);
        }
    }

    public interface OnItemSelectListener{
        public void onItemSelected(int position);
    }

}
