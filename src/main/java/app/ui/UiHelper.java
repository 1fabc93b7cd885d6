/*
 * Stateless helpers reached through one shared instance: one shows a titled message dialog with an
 * OK button, and the other tells whether a package is present on the device.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public final class UiHelper {
	public static final UiHelper instance;

	static {
		instance = new UiHelper();
	}

	public final void showMessageDialog(String title, String message, Context ctx) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(ctx);
		dlg.setMessage(message);
		// A null listener leaves the OK button to simply dismiss the dialog.
		dlg.setPositiveButton(android.R.string.ok, null);
		dlg.setTitle(title);
		dlg.show();
	}

	public final boolean isPackageInstalled(Context ctx, String packageName) {
		try {
			ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}
}
