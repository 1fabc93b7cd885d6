package com.pierfrancescosoffritti.youtubeplayer.ui;

/** Stand-in for the android-youtube-player library, 7.x package: the player's controls. */
public interface PlayerUIController {

    void showYouTubeButton(boolean show);

    void showFullscreenButton(boolean show);

    void showCurrentTime(boolean show);
}
