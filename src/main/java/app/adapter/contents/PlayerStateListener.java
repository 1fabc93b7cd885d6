package app.adapter.contents;

import app.util.DebugLog;
import e.k.a.a.j_2;
import e.k.a.a.x;

/**
 * Loads the video when the player is ready and mirrors state changes into the video holder.
 */
public class PlayerStateListener implements x {
    public final VideoSourceListener holder;
    public final j_2 player;

    public PlayerStateListener(VideoSourceListener videoSourceListener, j_2 player) {
        holder = videoSourceListener;
        this.player = player;
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {
        DebugLog.log("xxxxxxxxxxxxx  onReady  ");
        // The video id is loaded from its start, at 0 seconds.
        player.a(holder.videoUrl, 0.0F);
    }

    @Override
    public void a(int state) {
        DebugLog.log("xxxxxxxxxxxxx  onStateChange  " + state);
        // This is the only place playerState is updated, and play and pauseAndMute depend on it.
        holder.holder.playerState = state;
    }

    @Override
    public void b(float value) {
    }

    @Override
    public void a(String video) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoId  " + video);
    }

    @Override
    public void c(float value) {
    }

    @Override
    public void b(String rate) {
        DebugLog.log("xxxxxxxxxxxxx  playbackRate  " + rate);
    }

    @Override
    public void c(String videoQuality) {
        DebugLog.log("xxxxxxxxxxxxx  onPlaybackQualityChange  " + videoQuality);
    }

    @Override
    public void onError(int err) {
    }

    @Override
    public void a(float duration) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoDuration  " + duration);
    }
}
