/*
 * Receives the detail of one notice and hands a successful result to openDetail on the adapter
 * given at construction. Error responses, failures and HTTP errors have empty handlers, so in
 * those cases nothing opens and the user sees no message.
 */
package app.ui.usercenter;

import com.galvetia.parecis.amore.obvora.activity.my.usercenter.NoticeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.notice.NoticeDetailVO;

public class NoticeDetailCallback implements AsyncCallback<NoticeDetailVO> {
    private final NoticeActivity.NoticeAdapter adapter;

    public NoticeDetailCallback(NoticeActivity.NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(NoticeDetailVO vo) {
        // No implementation
    }

    @Override
    public void onFailure(Throwable e) {
        // No implementation
    }

    @Override
    public void onHttpError(int statusCode) {
        // No implementation
    }

    @Override
    public void onSuccess(NoticeDetailVO vo) {
        adapter.openDetail(vo);
    }
}
