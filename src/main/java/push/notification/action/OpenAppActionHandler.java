/*
 * After the base cancel-and-dispatch, starts this app's launch activity, taken from the package
 * manager's launch intent for the app's own package name.
 */
package push.notification.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.pridalio.android.push.notification.action.NotificationActionIntent;

public class OpenAppActionHandler extends ActionHandler {

    @Override
    public void handleAction(Context context, NotificationActionIntent intent) {
        super.handleAction(context, intent);

        PackageManager packageManager = context.getPackageManager();
        Intent launchIntent = packageManager
                .getLaunchIntentForPackage(context.getPackageName());
        context.startActivity(launchIntent);
    }
}
