/*
 * Resets the audio manager after a page closes: mode normal, speakerphone off.
 */
package app.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Hands back what a live video page held once it is closed: the call audio mode the page switched
 * to goes back to normal, with the speaker off.
 */
public final class RenderUtils {

    private RenderUtils() {
    }

    public static void releaseRender(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // getSystemService can return null; then nothing is reset and no error is raised.
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }
}
