package com.pierfrancescosoffritti.youtubeplayer.utils;

import java.util.Locale;

/** Stand-in for the android-youtube-player library, 7.x package: time labels for the player UI. */
public final class TimeUtilities {

    private TimeUtilities() {
    }

    /** Whole seconds as minutes:seconds, e.g. 125.7 gives "2:05". */
    public static String formatTime(float timeInSeconds) {
        int seconds = (int) timeInSeconds;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
