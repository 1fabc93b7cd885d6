/*
 * Click handler for the title area of one list-select row. It reports the same text and position
 * as the checkbox handler, between start and end events sent to the agent from
 * IMQAMpmAgent.getInstance() under its own key.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class TitleClickListener implements View.OnClickListener {
    public final ListSelectAdapter adapter;
    public final ListItem item;
    public final int position;

    public TitleClickListener(final ListSelectAdapter adapter, final ListItem item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/ListViewItemCheckboxBaseAdapter$1", "onClick");
        ListSelectAdapter.getItemSelectListener(adapter).onItemClick(item.getText(), position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/ListViewItemCheckboxBaseAdapter$1", "onClick");
    }
}
