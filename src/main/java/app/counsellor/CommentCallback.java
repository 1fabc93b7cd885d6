/*
 * Hands a fetched comment response to ContentDetailActivity through setCommentDto on success; the
 * other three outcomes do nothing, so the activity keeps whatever comment state it already had.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseCommentDto;

public class CommentCallback implements AsyncCallback<ResponseCommentDto> {
    public final ContentDetailActivity activity;
    public CommentCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onSuccess(ResponseCommentDto result) {
        // The whole DTO is passed over, and the activity decides how to render it.
        activity.setCommentDto(result);
    }
    @Override
    public void onError(ResponseCommentDto result) {}
    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
