/*
 * Loads the content detail screen: a successful response is bound into the activity with
 * bindContentsDetail, while a server-reported error shows an alert whose confirm listener finishes
 * the activity, so the user is not left on an empty detail screen after that error.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.ContentDetailActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsDetailDto;

import app.dialog.DialogHelper;

public class ContentDetailCallback implements AsyncCallback<ResponseContentsDetailDto> {
    public final ContentDetailActivity activity;
    public ContentDetailCallback(ContentDetailActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseContentsDetailDto result) {
        // The error's message text is shown as it is, and the listener keeps this callback so it
        // can reach the activity later.
        DialogHelper.showAlertDialogWithListener(activity.getSupportFragmentManager(), result.getMessage(), new DetailDialogCloseListener(ContentDetailCallback.this));
    }

    @Override
    public void onSuccess(ResponseContentsDetailDto result) {
        activity.bindContentsDetail(result);
    }

    @Override
    public void onFailure(Throwable t) {}
    @Override
    public void onHttpError(int statusCode) {}
}
