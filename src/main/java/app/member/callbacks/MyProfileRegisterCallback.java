/*
 * Handles the result of registering the profile. Success goes to the activity's
 * applyRotatedBitmap, and a server error is shown as a toast.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.my.profile.RegRegistMyProfile;

import app.util.AppUtils;

public class MyProfileRegisterCallback implements AsyncCallback<RegRegistMyProfile> {

    public final MyProfileActivity activity;

    public MyProfileRegisterCallback(MyProfileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(RegRegistMyProfile data) {

        // The whole registration response is passed on, and applyRotatedBitmap decides which parts
        // of it to use.
        activity.applyRotatedBitmap(data);
    }

    @Override
    public void onError(RegRegistMyProfile data) {
        // Only server errors give feedback. Throwable failures and HTTP errors show nothing.
        AppUtils.showStyledToast(activity, data.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }
}
