/*
 * Backs a RecyclerView of name/value rows built from notice items. The list constructor keeps the
 * given list, or an empty one for null. The guide constructor wraps the guide text into one item
 * with no name, so binding hides the name and shows only the HTML value.
 */
package app.market.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.DlvRtnXch;
import com.galvetia.parecis.amore.obvora.net.parse.market.PrdIngredient;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the product information screen: one name/value row per ingredient or notice item, or a
 * single row with the delivery, return and exchange guide (HTML).
 */
public class IngredientAdapter extends RecyclerView.Adapter<IngredientAdapter.IngredientViewHolder> {

    public final List<PrdIngredient.PrdIngredientDTO> items;

    public IngredientAdapter(List<PrdIngredient.PrdIngredientDTO> items) {
        // The caller's list is kept, not copied, so outside changes show up on the next notify.
        this.items = items != null ? items : new ArrayList<>();
    }

    public IngredientAdapter(DlvRtnXch.DlvRtnXchDTO guide) {
        this.items = new ArrayList<>();
        PrdIngredient.PrdIngredientDTO row = new PrdIngredient.PrdIngredientDTO();
        // A null guide gives an empty value, so there is still exactly one row.
        row.prdNtfItmVl = guide != null ? guide.dlvRtnXchGidCts : "";
        this.items.add(row);
    }

    @Override
    public IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IngredientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_info, parent, false));
    }

    @Override
    public void onBindViewHolder(IngredientViewHolder holder, int position) {
        PrdIngredient.PrdIngredientDTO item = items.get(position);
        // Null and empty names both hide the name, and the else branch makes it visible again on a
        // recycled holder.
        if (item.prdNtfItmNm == null || item.prdNtfItmNm.isEmpty()) {
            holder.nameText.setVisibility(View.GONE);
        } else {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText(item.prdNtfItmNm);
        }
        // Values are parsed as HTML, so tags in the text are rendered rather than shown as text. A
        // null value becomes empty text.
        holder.valueText.setText(item.prdNtfItmVl == null ? "" : Html.fromHtml(item.prdNtfItmVl));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class IngredientViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView valueText;

        public IngredientViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.text_market_info_name);
            valueText = itemView.findViewById(R.id.text_market_info_value);
        }
    }
}
