/*
 * Handles the save request. Success marks the fragment as loading and refreshes the list, while
 * error responses, HTTP errors and failures do nothing.
 */
package app.comment.reply;

import java.util.Map;

import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class SaveCallback implements AsyncCallback<ResponseMap> {
    public final CommentFragment fragment;

    public SaveCallback(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ResponseMap data) {
        Map<String, Object> res = data.getResponse();
        String saveResult = (String) res.get("saveResult");
        // Set before the refresh because ClearInputRunnable empties the input only while this flag
        // is true.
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
