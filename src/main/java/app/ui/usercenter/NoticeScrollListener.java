/*
 * Drives paging of the notice list: when the endless-scroll base class reports that the end is
 * near, it requests the next page only while the activity's hasNext flag is set.
 */
package app.ui.usercenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.NoticeActivity;

import list.EndlessRecyclerScrollListener;

public class NoticeScrollListener extends EndlessRecyclerScrollListener {
    private final NoticeActivity activity;

    public NoticeScrollListener(NoticeActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int current_page, int totalItemsCount, RecyclerView view) {
        if (activity.hasNext) {
            // The pre-increment stores the new page number before the request; for example, pageNo
            // 1 requests page 2 and leaves pageNo at 2.
            activity.requestNotices(++activity.pageNo);
        }
    }
}
