/*
 * Confirm handler for the red alert dialog. It builds an ACTION_VIEW intent for a fixed web
 * address, keeps it in the activity's nextIntent, and launches whichever app handles that URI.
 */
package app.member.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.member.MemberCertActivity;

import app.dialog.AlertConfirmRedDialogFragment;

public class CertWebLinkClickListener implements AlertConfirmRedDialogFragment.OnConfirmListener{

    public final MemberCertActivity activity;

    public CertWebLinkClickListener(MemberCertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nextIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("http://www.kmcert.com/kmcis/web_v2/kmcisBlockSelfClear.jsp");
        activity.nextIntent.setData(uri);
        activity.startActivity(activity.nextIntent);
        activity.overridePendingTransition(0, 0); // 효과 제거
    }
}
