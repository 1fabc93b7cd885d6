/*
 * Click handler that closes MainActivity's notification dialog and opens the system app-details
 * settings screen for this package, wrapped between start and end events of a performance agent.
 */
package app.screen;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;

import io.ralvotro.mpm.IMQAMpmAgent;

public class OpenSettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenSettingsClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // endEvent below passes the same key and method name, which pairs it with this start.
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity$6", "onClick");
        MainActivity.getNotiDialog(activity).dismiss();
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package: URI makes the settings screen open on this app's own details page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));

        // When the user returns from settings, the result comes back to the activity's
        // onActivityResult with request code 500.
        activity.startActivityForResult(intent, 500);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/activity/MainActivity$6", "onClick");
    }
}
