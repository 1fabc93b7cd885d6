/*
 * Adapts a list of ListItem rows to a ListView. getView inflates or reuses a row, binds the
 * checkbox state and the text, and attaches title and checkbox click handlers that both report the
 * row to itemSelectListener. Row views are cached through a ListItemViewHolder kept in the view's
 * tag.
 */
package app.dialog;

import CustomTextView.NotoBoldTextView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.galvetia.parecis.amore.obvora.R;

import java.util.List;

public class ListSelectAdapter extends BaseAdapter {

    public final ItemSelectListener itemSelectListener;

    public interface ItemSelectListener {
        void onItemClick(String text, int position);
    }

    public List<ListItem> items = null;

    public Context context = null;

    public ListSelectAdapter(Context context, List<ListItem> items, ItemSelectListener itemSelectListener) {
        this.context = context;
        this.items = items;
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Static accessor used by the two click handlers to reach the listener.
     */
    public static ItemSelectListener getItemSelectListener(ListSelectAdapter adapter) {
        return adapter.itemSelectListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;

        if (convertView != null) {
            // A recycled row already carries its holder in the tag, set in the branch below.
            holder = (ListItemViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.dialog_list_select, null);

            CheckBox checkBox = convertView.findViewById(R.id.btn_check);
            NotoBoldTextView titleView = convertView.findViewById(R.id.list_title);
            LinearLayout layoutContainer = convertView.findViewById(R.id.list_layout);
            View dividerView = convertView.findViewById(R.id.image_item_divider);

            holder = new ListItemViewHolder(convertView);
            holder.setCheckBox(checkBox);
            holder.setTitleView(titleView);
            holder.setLayoutContainer(layoutContainer);
            holder.setDividerView(dividerView);

            // Storing the holder lets later calls skip inflation and view lookups.
            convertView.setTag(holder);
        }

        ListItem item = items.get(position);

        holder.getCheckBox().setChecked(item.isSelected());
        holder.getTitleView().setText(item.getText());
        // New handlers are made on each bind, so a recycled row reports the item and position it
        // now shows, not the ones it was inflated for.
        holder.getLayoutContainer().setOnClickListener(new TitleClickListener(this, item, position));
        holder.getCheckBox().setOnClickListener(new CheckClickListener(this, item, position));

        // The last row hides its divider: with 5 items, position 4 gets GONE and positions 0 to 3
        // get VISIBLE. Both branches are needed because recycled rows keep their previous
        // visibility.
        if (position == items.size() - 1) {
            holder.getDividerView().setVisibility(View.GONE);
        } else {
            holder.getDividerView().setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
