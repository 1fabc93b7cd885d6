/*
 * Handles a link button. After the base cancel-and-dispatch it reads the OPEN_URL_LINK parameter
 * and builds a VIEW intent for it. If any broadcast receiver matches that intent, the URL is sent
 * to each of them. Otherwise an activity is started if one resolves; if none does, only a warning
 * is logged. A missing or empty link stops right after the dispatch.
 */
package push.notification.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.pridalio.android.push.notification.action.NotificationActionIntent;

import app.toast.core.ToastLogger;

import java.util.List;

public class OpenUrlActionHandler extends ActionHandler {

    public static final String TAG = "j";

    @Override
    public void handleAction(Context context, NotificationActionIntent intent) {
        // 1. ActionType 전송
        super.handleAction(context, intent);

        // 2. URL Open
        String url = intent.getParameter(NotificationActionIntent.IntentParameter.OPEN_URL_LINK);

        // isEmpty is true for both null and "", so neither is parsed.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed to start an activity from a context that may not be an Activity.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        List<ResolveInfo> receivers = queryBroadcastReceivers(context, launchIntent);
        if (receivers.size() > 0) {
            for (ResolveInfo info : receivers) {
                try {
                    // What is broadcast is the original action intent, aimed at the receiver's
                    // class with the URL as its data, not launchIntent. setClass changes that same
                    // intent object on each pass. Classes this app's class loader cannot find are
                    // skipped.
                    Intent finalLaunchIntent = intent
                            .setClass(context, Class.forName(info.activityInfo.name))
                            .setData(Uri.parse(url));

                    context.sendBroadcast(finalLaunchIntent);
                } catch (ClassNotFoundException e) {
                    // nothing to do
                }
            }
        } else {
            List<ResolveInfo> activities = queryActivities(context, launchIntent);

            if (activities.size() > 0) {
                // Started only after at least one activity resolves, so the VIEW intent has a
                // target.
                context.startActivity(launchIntent);
            } else {
                ToastLogger.warn(TAG, "URL[" + url + "] cannot open activity or receiver");
            }
        }
    }

    public final List<ResolveInfo> queryActivities(Context context, Intent intent) {
        PackageManager manager = context.getPackageManager();
        return manager.queryIntentActivities(intent, 0);
    }

    public final List<ResolveInfo> queryBroadcastReceivers(
            Context context, Intent intent) {

        PackageManager manager = context.getPackageManager();
        return manager.queryBroadcastReceivers(intent, 0);
    }
}
