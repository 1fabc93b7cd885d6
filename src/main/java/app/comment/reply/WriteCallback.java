/*
 * Handles the write request. Success leaves edit mode, restores the header, sets loading and
 * refreshes the list, while other outcomes do nothing.
 */
package app.comment.reply;

import android.view.View;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class WriteCallback implements AsyncCallback<ResponseMap> {
    public final CommentFragment fragment;

    public WriteCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMap data) {
        fragment.editing = false;
        // The title returns to its plain comment heading and the count label reappears, giving the
        // non-editing header.
        fragment.titleText.setText("댓글");
        fragment.countText.setVisibility(View.VISIBLE);
        fragment.loading = true;
        fragment.onRefresh();
    }

    @Override
    public void onError(ResponseMap data) {
    }

    @Override
    public void onHttpError(int status) {
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
