/*
 * Passes a successful profile response to MainActivity.applyMyProfile; error responses, thrown
 * failures and HTTP errors leave the screen untouched by this callback.
 */
package app.screen;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegMyProfileVO;

public class MyProfileCallback implements AsyncCallback<RegMyProfileVO> {

    public final MainActivity activity;

    public MyProfileCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final RegMyProfileVO response) {
        MainActivity.applyMyProfile(activity, response);
    }

    @Override
    public void onError(final RegMyProfileVO response) {
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public void onHttpError(final int errorCode) {
    }
}
