/*
 * Confirm-button handler on the password-find screen that opens a fixed web page in an external
 * viewer, with no transition animation.
 */
package app.login.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.PasswordFindActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class PasswordFindBrowserClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final PasswordFindActivity activity;

    public PasswordFindBrowserClickListener(PasswordFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view intent is stored on the activity through its static setter and read back for
        // both the data and the launch, so it replaces whatever intent the activity held there.
        PasswordFindActivity.setIntent(activity, new Intent(Intent.ACTION_VIEW));
        Uri uri = Uri.parse("http://www.kmcert.com/kmcis/web_v2/kmcisBlockSelfClear.jsp");
        PasswordFindActivity.getIntent(activity).setData(uri);
        activity.startActivity(PasswordFindActivity.getIntent(activity));
        // Passing 0, 0 turns off the enter and exit animations.
        activity.overridePendingTransition(0, 0);
    }
}
