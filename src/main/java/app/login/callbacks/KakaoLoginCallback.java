/*
 * Routes the screen by the result of the phone-number login request. A success goes to the
 * activity's response handler. Some server error codes forward to another screen with the entered
 * name and phone number, one opens a two-button dialog, and any other code shows the server
 * message as a toast. HTTP errors and transport failures are ignored here. Both dialog buttons
 * hold this callback and reach the activity through it.
 */
package app.login.callbacks;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.login.KakaoLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.login.MemberClearActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberCombineActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCallback;
import com.galvetia.parecis.amore.obvora.net.parse.login.mdn.RegMDNlogin;

import app.dialog.DialogHelper;
import app.util.AppUtils;

/** KakaoLoginActivity 에서 사용하는 MDN 로그인 서버 콜백. */
public class KakaoLoginCallback implements AsyncCallback<RegMDNlogin> {

    /**
     * Name and phone number are kept only so they can be passed as extras to the screen opened on
     * certain errors.
     */
    public final KakaoLoginActivity activity;
    public final String userName;
    public final String phoneNumber;

    public KakaoLoginCallback(KakaoLoginActivity activity, String userName, String phoneNumber) {
        this.activity = activity;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onHttpError(int code) {
    }

    @Override
    public void onError(RegMDNlogin vo) {
        // On this code the user goes to the clear screen with Type set to MDN. The login activity
        // finishes, so Back does not return to it.
        if (vo.getCode().equals("ERR_AUTH_0206")) {
            Intent intent = new Intent(activity, MemberClearActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("phoneNumber", phoneNumber);
            intent.putExtra("Type", "MDN");
            activity.startActivity(intent);
            activity.finish();
        } else if ("ERR_AUTH_0209".equals(vo.getCode())) {
            // Empty title and the server message, with the close and service-center labels; the
            // dial handler and the splash handler are passed as the two button handlers.
            DialogHelper.showConfirmRedDialogWithCancelable(activity.getSupportFragmentManager(),
                    "",
                    vo.getMessage(),
                    activity.getString(R.string.common_close),
                    activity.getString(R.string.common_service_center),
                    new DialCallCenterClickListener(this),
                    new OpenSplashClickListener(this),
                    false);
        } else if (vo.getCode().equals("BQR_MEM_0009")) {
            // Both member-combine codes open the same screen with the same two extras and finish
            // the login activity.
            Intent intent = new Intent(activity, MemberCombineActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("phoneNumber", phoneNumber);
            activity.startActivity(intent);
            activity.finish();
        } else if ("BQR_MEM_0025".equals(vo.getCode())) {
            Intent intent = new Intent(activity, MemberCombineActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("phoneNumber", phoneNumber);
            activity.startActivity(intent);
            activity.finish();
        } else {
            AppUtils.showStyledToast(activity, vo.getMessage());
        }
    }

    @Override
    public void onSuccess(RegMDNlogin vo) {
        activity.handleMdnLoginResponse(vo);
    }

    @Override
    public void onFailure(Throwable t) {
    }
}
