/*
 * Handles a click on one ProgressEventAdapter row, using the adapter and the position fixed when
 * the row was bound. On a click it reports that position, the item's start time and its end time
 * to the adapter's listener, reading them through the adapter's static accessors. The listener
 * call sits between startEvent and endEvent on the IMQA agent, both using the same key string.
 */
package app.curation.adapter;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class ProgressEventClickListener implements View.OnClickListener {
    private final ProgressEventAdapter adapter;
    private final int position;

    public ProgressEventClickListener(ProgressEventAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/adapter/my/ProgressEventAdapter$1", "onClick");
        ProgressEventAdapter.getListener(adapter).onEventClick(
                position,
                ProgressEventAdapter.getItems(adapter).get(position).getStartTime(),
                ProgressEventAdapter.getItems(adapter).get(position).getEndTime()
        );
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/adapter/my/ProgressEventAdapter$1", "onClick");
    }
}
