package com.pierfrancescosoffritti.youtubeplayer.player;

/** Stand-in for the android-youtube-player library, 7.x package: player events. */
public interface YouTubePlayerListener {

    void onReady();

    void onStateChange(int state);

    void onPlaybackQualityChange(String playbackQuality);

    void onPlaybackRateChange(String playbackRate);

    void onError(int error);

    void onApiChange();

    void onCurrentSecond(float second);

    void onVideoDuration(float duration);

    void onVideoLoadedFraction(float loadedFraction);

    void onVideoId(String videoId);
}
