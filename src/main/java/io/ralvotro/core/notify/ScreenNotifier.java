/*
 * A pair of callbacks for screen on and off events. Each gets the receiving context and the
 * broadcast intent.
 */
package io.ralvotro.core.notify;

import android.content.Context;
import android.content.Intent;

/**
 * Told by ScreenReceiver when the screen turns on or off.
 */
public interface ScreenNotifier {
    void screenOn(Context context, Intent intent);

    void screenOff(Context context, Intent intent);
}
