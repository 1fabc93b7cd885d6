/*
 * Shows a list of strings in a plain Dialog, with one row optionally checked, and reports the row
 * that is tapped. showItemsAt stores the strings, builds ListItem rows from them and wires up a
 * ListSelectAdapter. The adapter's callback passes on the choice and dismisses the dialog, so each
 * tap closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.galvetia.parecis.amore.obvora.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListSelectDialog {

    public interface OnItemSelectListener {
        void onItemSelect(String text, int position);
    }

    public Context context;
    public OnItemSelectListener itemSelectListener;

    public ArrayList<String> items = null;

    public ListSelectDialog(Context context) {
        this.context = context;
    }

    public void showItems(ArrayList<String> items, OnItemSelectListener itemSelectListener) {
        showItemsAt(items, itemSelectListener, -1);
    }

    /**
     * Each call builds a new Dialog; items must be non-null because buildItemList reads its size.
     */
    public void showItemsAt(ArrayList<String> items, OnItemSelectListener itemSelectListener, int position) {
        this.itemSelectListener = itemSelectListener;
        this.items = items;

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_list_select_layout);

        // requireNonNull throws NullPointerException if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        ListView listView = dialog.findViewById(R.id.select_list);

        List<ListItem> list = buildItemList(position);
        BaseAdapter listSelectAdapter = new ListSelectAdapter(context, list, new ListSelectCallback(this, itemSelectListener, dialog));
        listSelectAdapter.notifyDataSetChanged();

        listView.setAdapter(listSelectAdapter);

        dialog.show();
    }

    /**
     * Marks only the row whose index equals position. For example, strings A, B, C with position 1
     * give B checked and A, C unchecked; -1 or any out-of-range value checks none.
     */
    public final List<ListItem> buildItemList(int position) {
        List<ListItem> list = new ArrayList<>();

        int length = items.size();
        for (int i = 0; i < length; i++) {
            String text = items.get(i);

            ListItem item = new ListItem();
            if (i == position) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            item.setText(text);

            list.add(item);
        }

        return list;
    }
}
