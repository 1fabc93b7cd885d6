/*
 * Handles a tap on the home popup's link, choosing how to open linkUrl from the type code and then
 * closing the popup. The handler runs between the performance agent's start and end event calls.
 */
package app.reward.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.activity.reward.HomePopupActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class HomePopupLinkListener implements View.OnClickListener {

    public final HomePopupActivity activity;

    public final String type;

    public final String linkUrl;

    public HomePopupLinkListener(HomePopupActivity activity, String type, String linkUrl) {
        this.activity = activity;
        this.type = type;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View v) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$2", "onClick");
        // Type "01" goes through AppUtils.openUri without a null check on linkUrl; every other
        // type needs a non-null link.
        if ("01".equals(type)) {

            System.out.println("devuser linkUrl : " + linkUrl);
            AppUtils.openUri(activity, linkUrl);
            activity.finish();

        } else if (linkUrl != null) {

            // ACTION_VIEW lets the system pick an app for the URI; startActivity throws
            // ActivityNotFoundException if no installed app can handle it.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
            activity.startActivity(intent);
            activity.finish();
        }
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/activity/reward/HomePopupActivity$2", "onClick");
    }
}
