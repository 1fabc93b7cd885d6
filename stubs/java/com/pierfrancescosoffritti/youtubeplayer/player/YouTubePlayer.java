package com.pierfrancescosoffritti.youtubeplayer.player;

/**
 * Stand-in for the android-youtube-player library, 7.x package (not served by the registry): the
 * player the app drives. No video is streamed or decoded.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();

    void seekTo(float time);

    void setVolume(int volumePercent);

    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);

}
