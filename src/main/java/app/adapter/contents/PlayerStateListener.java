/*
 * Relays a YouTube player's callbacks back to the video row. When the player is ready, it loads
 * whatever id the source listener holds at that moment, starting at second 0. Each state change is
 * stored in the VideoHolder's playerState, which play and pauseAndMute check. The other callbacks
 * only log or do nothing.
 */
package app.adapter.contents;

import app.util.DebugLog;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;

public class PlayerStateListener implements YouTubePlayerListener {
    public final VideoSourceListener holder;
    public final YouTubePlayer player;

    public PlayerStateListener(VideoSourceListener videoSourceListener, YouTubePlayer player) {
        holder = videoSourceListener;
        this.player = player;
    }

    @Override
    public void onApiChange() {

    }

    @Override
    public void onReady() {
        DebugLog.log("xxxxxxxxxxxxx  onReady  ");
        // videoUrl is read at ready time, so an id set by a later bind while the player was
        // initialising is the one that loads.
        player.loadVideo(holder.videoUrl, 0.0F);
    }

    @Override
    public void onStateChange(int state) {
        DebugLog.log("xxxxxxxxxxxxx  onStateChange  " + state);
        // holder here is the VideoSourceListener; its own holder field is the VideoHolder row.
        holder.holder.playerState = state;
    }

    @Override
    public void onCurrentSecond(float value) {
    }

    @Override
    public void onVideoId(String video) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoId  " + video);
    }

    @Override
    public void onVideoLoadedFraction(float value) {
    }

    @Override
    public void onPlaybackRateChange(String rate) {
        DebugLog.log("xxxxxxxxxxxxx  playbackRate  " + rate);
    }

    @Override
    public void onPlaybackQualityChange(String videoQuality) {
        DebugLog.log("xxxxxxxxxxxxx  onPlaybackQualityChange  " + videoQuality);
    }

    @Override
    public void onError(int err) {
    }

    @Override
    public void onVideoDuration(float duration) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoDuration  " + duration);
    }
}
