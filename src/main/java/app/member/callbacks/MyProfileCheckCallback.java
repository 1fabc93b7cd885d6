/*
 * Handles the response of the nickname check on the profile screen. Success goes to the activity's
 * handleNicknameResponse.
 */
package app.member.callbacks;

import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyProfileActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.CommonResponse;

public class MyProfileCheckCallback implements AsyncCallback<CommonResponse> {

    public final MyProfileActivity activity;

    public MyProfileCheckCallback(MyProfileActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(CommonResponse data) {
        activity.handleNicknameResponse(data);
    }

    @Override
    public void onError(CommonResponse data) {
        // Only this one error code makes the nickname error visible. Any other error code, a
        // Throwable failure or an HTTP error leaves the screen unchanged.
        if(data.getCode().equals("BQR_MEM_0003")){
            activity.nicknameError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onHttpError(int httpStatusCode) {

    }
}
