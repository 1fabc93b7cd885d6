/*
 * Returns to the splash screen from the phone login error dialog. With CLEAR_TOP plus SINGLE_TOP,
 * a splash instance already in the task is brought forward and every activity above it is closed.
 */
package app.login.callbacks;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class PhoneSplashClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {

    public final MdnLoginCallback owner;

    public PhoneSplashClickListener(MdnLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.activity.startActivity(intent);
    }
}
