/*
 * Handles a click on one WinEventAdapter row, using the adapter and the position fixed when the
 * row was bound. On a click it reads that item's title and date through the adapter's static
 * accessors and reports them with the position to the adapter's listener. The listener call sits
 * between startEvent and endEvent on the IMQA agent, both using one key.
 */
package app.curation.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class WinEventClickListener implements View.OnClickListener {
    private final WinEventAdapter adapter;
    private final int position;

    public WinEventClickListener(WinEventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/WinEventAdapter$1", "onClick");
        WinEventAdapter.getListener(adapter).onEventClick(
                position,
                WinEventAdapter.getItems(adapter).get(position).getTitle(),
                WinEventAdapter.getItems(adapter).get(position).getDate()
        );
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/WinEventAdapter$1", "onClick");
    }
}
