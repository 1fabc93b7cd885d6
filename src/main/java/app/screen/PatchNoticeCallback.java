/*
 * Loads patch-notice HTML into PatchNoticeActivity's WebView, taking it from the contents of an
 * error response; success, thrown failures and HTTP errors do nothing.
 */
package app.screen;

import android.util.Base64;

import com.galvetia.parecis.amore.obvora.activity.PatchNoticeActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

import app.util.DebugLog;

import java.io.UnsupportedEncodingException;

public class PatchNoticeCallback implements AsyncCallback<CommonResponse> {

    public final PatchNoticeActivity activity;

    public PatchNoticeCallback(final PatchNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final CommonResponse response) {
    }

    @Override
    public void onError(final CommonResponse response) {
        // getContents() must not be null, or the encoding step below throws NullPointerException,
        // which this catch does not handle.
        DebugLog.log("xxxxxxxxxxxxx" + response.getContents());
        try {
            // Encoding to Base64 lets the HTML load without escaping characters such as '#' or
            // '%'.
            final String base64 = Base64.encodeToString(response.getContents().getBytes("UTF-8"), Base64.DEFAULT);
            // The mime type declares UTF-8 to match the bytes encoded above, so that text outside
            // ASCII shows correctly after decoding.
            PatchNoticeActivity.getWebView(activity).loadData(base64, "text/html; charset=utf-8", "base64");
        } catch (final UnsupportedEncodingException e) {
            // Android always supports UTF-8; this catch is here only because getBytes(String)
            // declares the checked exception.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onHttpError(final int errorCode) {
    }
}
