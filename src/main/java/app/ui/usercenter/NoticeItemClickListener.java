/*
 * Handles a tap on a notice row by taking the adapter item at the position captured at
 * construction and asking the adapter to fetch its detail, keyed by the item's date. IMQAMpmAgent
 * start and end events bracket the work.
 */
package app.ui.usercenter;

import android.view.View;

import app.event.model.EventDetailData;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.NoticeActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class NoticeItemClickListener implements View.OnClickListener {
    private final NoticeActivity.NoticeAdapter adapter;
    private final int position;

    public NoticeItemClickListener(NoticeActivity.NoticeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent(
                "com/galvetia/parecis/amore/obvora/activity/my/usercenter/NoticeActivity$NoticeListAdapter$1",
                "onClick"
        );

        // The stored position must still index adapter.items when the row is tapped, and the item
        // must be an EventDetailData or the cast throws.
        EventDetailData item = (EventDetailData) adapter.items.get(position);
        adapter.fetchDetail(item.getDate());

        IMQAMpmAgent.getInstance().endEvent(
                "com/galvetia/parecis/amore/obvora/activity/my/usercenter/NoticeActivity$NoticeListAdapter$1",
                "onClick"
        );
    }
}
