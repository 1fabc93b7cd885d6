/*
 * Resizes a bitmap to a fixed square size for notification use.
 */
package e.m.a.i.message;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapScaler {

    /**
     * Scales the bitmap to a 64dp square.
     */
    public static Bitmap scaleForNotification(Context context, Bitmap bitmap) {
        // Converts 64dp to pixels using the screen density and truncates, so density 2.75 gives
        // 176 pixels and density 1.5 gives 96.
        int dimen = (int) (context.getResources().getDisplayMetrics().density * 64.0);
        return Bitmap.createScaledBitmap(bitmap, dimen, dimen, true);
    }
}
