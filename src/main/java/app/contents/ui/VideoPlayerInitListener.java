package app.contents.ui;

import e.k.a.a.PlayerController;
import e.k.a.a.VideoPlayerReadyListener;

/**
 * Keeps the video id and start second until the player exists, then hands the player to the
 * fragment.
 */
public class VideoPlayerInitListener implements VideoPlayerReadyListener {

    public final ContentDetailVideoFragment fragment;
    public final String videoId;
    public final float startSeconds;

    public VideoPlayerInitListener(ContentDetailVideoFragment fragment, String videoId, float seconds) {
        this.fragment = fragment;
        this.videoId = videoId;
        this.startSeconds = seconds;
    }

    @Override
    public void onPlayerInitialized(PlayerController player) {

        fragment.setVideoPlayer(player);
        // The event listener reads fragment, id and start time from this object, so the player
        // must be set on the fragment first.
        fragment.getVideoPlayer().addListener(new VideoPlayerEventListener(this));

    }
}
