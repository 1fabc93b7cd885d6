/*
 * Confirm-button handler for the ID-find screen's block dialog. It opens a fixed web page with an
 * ACTION_VIEW intent, which Android routes to a capable app such as a browser, and suppresses the
 * transition animation.
 */
package app.login.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.login.IDFindActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class IdFindBlockClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {

    public final IDFindActivity activity;

    public IdFindBlockClickListener(IDFindActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // The intent is kept in the activity's nextIntent field, replacing any earlier value.
        activity.nextIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://www.kmcert.com/kmcis/web_v2/kmcisBlockSelfClear.jsp");
        activity.nextIntent.setData(uri);
        activity.startActivity(activity.nextIntent);
        activity.overridePendingTransition(0, 0);
    }
}
