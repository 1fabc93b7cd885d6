/*
 * Loads the member profile for the certificate screen. On success it stores the member name from
 * getMyDto() in the activity's name field. The three error callbacks leave that field as it was.
 */
package app.counsellor.payment;

import com.galvetia.parecis.amore.obvora.activity.my.counsellor.CounsellorPaymentVerifyCertActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

import app.util.DebugLog;

public class VerifyCertProfileCallback implements AsyncCallback<RegMyProfileVO> {

    public final CounsellorPaymentVerifyCertActivity activity;

    public VerifyCertProfileCallback(CounsellorPaymentVerifyCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RegMyProfileVO response) {
        ProfileData data = response.getResponse();

        // The log dereferences getResponse() and getMyDto() before the assignment, so both must be
        // non-null for name to be set.
        DebugLog.log("xxxxxxxxx  "+data.getMyDto().getMbrName()+"  "+ data.getMbrName());
        activity.name = data.getMyDto().getMbrName();
    }

    @Override
    public void onHttpError(int errorCode) {

    }

    @Override
    public void onError(RegMyProfileVO response) {

    }

    @Override
    public void onFailure(Throwable t) {

    }
}
