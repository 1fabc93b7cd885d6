/*
 * Confirm listener for a red alert dialog. It opens a fixed web page through an ACTION_VIEW intent
 * in whatever app handles that URI.
 */
package app.member.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.my.profile.MyMemberCertActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class CertSiteLinkClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final MyMemberCertActivity activity;


    public CertSiteLinkClickListener(MyMemberCertActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // The intent is stored in the activity's shared resultIntent field, replacing whatever
        // that field held before.
        activity.resultIntent = new Intent(Intent.ACTION_VIEW);
        final Uri uri = Uri.parse("https://www.kmcert.com/kmcis/web_v2/kmcisBlockSelfClear.jsp");
        activity.resultIntent.setData(uri);
        activity.startActivity(activity.resultIntent);
        // Passing 0, 0 turns off the enter and exit animations for the switch.
        activity.overridePendingTransition(0, 0);
    }
}
