/*
 * Shows the outcome of a mission change request in MainActivity, choosing a branch from the detail
 * type code of the request passed in at construction; thrown failures and HTTP errors are ignored.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.reward.request.RequestMissionChangeDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseText;

import app.util.AppPrefs;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MissionChangeCallback implements AsyncCallback<ResponseText> {

    public final MainActivity activity;
    /**
     * Kept only for its detail type code, which selects the branch in onError and onSuccess.
     */
    public final RequestMissionChangeDTO request;

    public MissionChangeCallback(final MainActivity activity, final RequestMissionChangeDTO request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onError(final ResponseText response) {
        // Only codes 0401 and 0601 react to errors; for any other code, an error response shows
        // nothing.
        if ("0401".equals(request.getMssnPyCnDtlTyCd())) {
            AppUtils.showStyledToast(activity, response.getMessage());
        } else if ("0601".equals(request.getMssnPyCnDtlTyCd())) {
            AppUtils.showStyledToast(activity, response.getMessage());
            // Only for 0601 with this server code is the current day, formatted as eight digits
            // (year, month, day), saved under KEY_CLVR_BOX_TIME; getCode() must not be null here.
            if (response.getCode().equals("BQR_MS_0000")) {
                final java.util.Date nowDate = new java.util.Date(System.currentTimeMillis());
                // SimpleDateFormat uses the device's default time zone, so the stored day follows
                // local time.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                AppPrefs.setString("KEY_CLVR_BOX_TIME", dateFormat.format(nowDate));
            }
        }
    }

    @Override
    public void onSuccess(final ResponseText response) {
        // On success, 0401 shows a fixed message built around the returned text and then asks the
        // activity for convertible clovers again; 0601 and other codes show nothing.
        if ("0401".equals(request.getMssnPyCnDtlTyCd())) {
            AppUtils.showStyledToast(activity, "\ucd1d " + response.getText() + " C \uc801\ub9bd \ub418\uc5c8\uc2b5\ub2c8\ub2e4");
            activity.requestConvertibleClovers();
        } else if ("0602".equals(request.getMssnPyCnDtlTyCd())) {
            // For 0602 the returned text is first formatted by formatNumberString before it goes
            // into the message.
            final String commafy = AppUtils.formatNumberString(response.getText());
            AppUtils.showStyledToast(activity, commafy + " \ud074\ub85c\ubc84\uac00 \uc9c0\uae09\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            activity.requestConvertibleClovers();
        }
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onHttpError(final int errorCode) {
    }
}
