package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the android-youtube-player library, 7.x package: full-screen changes. */
public interface YouTubePlayerFullScreenListener {

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();
}
