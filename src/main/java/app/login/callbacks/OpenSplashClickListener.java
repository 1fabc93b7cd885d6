/*
 * Cancel-button handler for the login error dialog, which returns the user to the splash screen.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

/** KakaoLoginActivity 에서 Splash 화면으로 이동하는 클릭 listener. */
public class OpenSplashClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final KakaoLoginCallback owner;

    public OpenSplashClickListener(KakaoLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(owner.activity, SplashActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing splash instance in the task is
        // reused and the activities above it are closed, instead of a new copy being stacked.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(i);
    }
}
