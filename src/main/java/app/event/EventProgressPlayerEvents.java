/*
 * Player event listener for the video on the event progress screen. Most callbacks only log or do
 * nothing. The one that acts is onReady, which starts the video whose id was captured by the init
 * listener that created this object. It keeps the player it was registered on, so it can load the
 * video without another lookup.
 */
package app.event;

import app.util.DebugLog;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;

public class EventProgressPlayerEvents implements YouTubePlayerListener {

    public final EventProgressPlayerInit owner;
    public final YouTubePlayer player;

    public EventProgressPlayerEvents(EventProgressPlayerInit owner, YouTubePlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onApiChange() {

    }

    @Override
    public void onStateChange(int i) {
        DebugLog.log("xxxxxxxxxxxxx  onStateChange  " + i);
    }

    @Override
    public void onCurrentSecond(float v) {

    }

    @Override
    public void onVideoDuration(float v) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoDuration  " + v);
    }

    @Override
    public void onVideoLoadedFraction(float duration) {

    }

    @Override
    public void onPlaybackRateChange(String s) {
        DebugLog.log("xxxxxxxxxxxxx  playbackRate  " + s);
    }

    @Override
    public void onVideoId(String s) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoId  " + s);
    }

    @Override
    public void onPlaybackQualityChange(String s) {
        DebugLog.log("xxxxxxxxxxxxx  onPlaybackQualityChange  " + s);
    }

    @Override
    public void onReady() {
        DebugLog.log("xxxxxxxxxxxxx  onReady  ");
        // Playback starts at second 0.0F, the beginning, and the video id is read from the owning
        // init listener.
        player.loadVideo(owner.videoId, 0.0F);
    }

}
