/*
 * Carries the video id and start time into player setup. Once initialization succeeds, the player
 * is stored on the fragment, and an event listener is added that uses these values to load the
 * video when the player is ready.
 */
package app.contents.ui;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

public class VideoPlayerInitListener implements YouTubePlayerInitListener {

    public final ContentDetailVideoFragment fragment;
    public final String videoId;
    public final float startSeconds;

    public VideoPlayerInitListener(ContentDetailVideoFragment fragment, String videoId, float seconds) {
        this.fragment = fragment;
        this.videoId = videoId;
        this.startSeconds = seconds;
    }

    @Override
    public void onInitSuccess(YouTubePlayer player) {

        // The player is assigned before the listener is added, because the listener's callbacks
        // use fragment.videoPlayer.
        fragment.videoPlayer = player;
        fragment.videoPlayer.addListener(new VideoPlayerEventListener(this));

    }
}
