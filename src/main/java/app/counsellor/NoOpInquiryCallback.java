/*
 * Counterpart for PrdctInqryActivity requests whose outcome is not used; each of the four callback
 * methods has an empty body, so nothing on the screen changes after the call.
 */
package app.counsellor;

import com.galvetia.parecis.amore.obvora.activity.APcontents.PrdctInqryActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseMap;

public class NoOpInquiryCallback implements AsyncCallback<ResponseMap> {
    public final PrdctInqryActivity activity;
    public NoOpInquiryCallback(PrdctInqryActivity activity){this.activity = activity;}
    @Override
    public void onError(ResponseMap result) {}

    @Override
    public void onSuccess(ResponseMap result) {}

    @Override
    public void onFailure(Throwable t) {}

    @Override
    public void onHttpError(int statusCode) {}
}
