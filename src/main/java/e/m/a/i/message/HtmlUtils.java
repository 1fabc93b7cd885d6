/*
 * Converts an HTML string into styled text for display.
 */
package e.m.a.i.message;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

public class HtmlUtils {

    public static CharSequence toSpanned(String source) {
        // Null or empty input is returned unchanged and is not parsed.
        if (TextUtils.isEmpty(source)) {
            return source;
        }

        // From Android N the overload that takes a mode is used with legacy mode, and older
        // releases get the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

}
