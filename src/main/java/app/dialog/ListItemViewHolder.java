/*
 * Holds the views of one list-select row, so ListSelectAdapter can reuse an inflated row without
 * repeated view lookups. The constructor looks nothing up: the adapter fills each field through
 * the setters right after inflating, and the getters return null until then.
 */
package app.dialog;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemViewHolder extends RecyclerView.ViewHolder {

    public CheckBox checkBox;
    public NotoBoldTextView titleView;
    public LinearLayout layoutContainer;
    public View dividerView;

    public ListItemViewHolder(View itemView) {
        // The holder serves a ListView adapter and is stored as the row view's tag; no
        // RecyclerView uses it here.
        super(itemView);
    }

    public View getDividerView() {
        return this.dividerView;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public NotoBoldTextView getTitleView() {
        return titleView;
    }

    public LinearLayout getLayoutContainer() {
        return layoutContainer;
    }

    public void setLayoutContainer(LinearLayout layoutContainer) {
        this.layoutContainer = layoutContainer;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public void setTitleView(NotoBoldTextView titleView) {
        this.titleView = titleView;
    }

    public void setDividerView(View dividerView) {
        this.dividerView = dividerView;
    }
}
