/*
 * Callback for ContentDetailActivity requests whose response is not used: success, server error,
 * failure and HTTP error are all swallowed, so the screen state stays unchanged whatever the
 * outcome.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class NoOpDetailMapCallback implements AsyncCallback<ResponseMap> {
    public final ContentDetailActivity activity;
    public NoOpDetailMapCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseMap result) {}

    @Override
    public void onSuccess(ResponseMap result) {}

    @Override
    public void onFailure(Throwable t) {}

    @Override
    public void onHttpError(int statusCode) {}
}
