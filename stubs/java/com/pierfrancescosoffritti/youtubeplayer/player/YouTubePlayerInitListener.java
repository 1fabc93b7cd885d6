package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the android-youtube-player library, 7.x package: told when the player exists. */
public interface YouTubePlayerInitListener {

    void onInitSuccess(YouTubePlayer youTubePlayer);
}
