/*
 * Click handler for the checkbox of one list-select row. It reports the row's text and position to
 * the adapter's ItemSelectListener, between start and end events sent to the agent from
 * IMQAMpmAgent.getInstance() under a fixed key.
 */
package app.dialog;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class CheckClickListener implements View.OnClickListener {
    public final ListSelectAdapter adapter;
    public final ListItem item;
    public final int position;

    public CheckClickListener(final ListSelectAdapter adapter, final ListItem item, final int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/dialog/ListViewItemCheckboxBaseAdapter$2", "onClick");
        // The item and position were captured when the row was bound, so a recycled view reports
        // the row it shows now.
        ListSelectAdapter.getItemSelectListener(adapter).onItemClick(item.getText(), position);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/dialog/ListViewItemCheckboxBaseAdapter$2", "onClick");
    }
}
