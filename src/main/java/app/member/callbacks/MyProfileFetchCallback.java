/*
 * Receives the fetched profile. On success, the body of RegMyProfileVO is handed to the activity's
 * bindProfile; errors, failures and HTTP errors give no feedback.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

public class MyProfileFetchCallback implements AsyncCallback<RegMyProfileVO> {
    public final MyProfileActivity activity;


    public MyProfileFetchCallback(MyProfileActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(RegMyProfileVO data) {
        // getResponse() is passed through as is, so a null body reaches bindProfile as null.
        activity.bindProfile(data.getResponse());
    }

    @Override
    public void onError(RegMyProfileVO data) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }
}
