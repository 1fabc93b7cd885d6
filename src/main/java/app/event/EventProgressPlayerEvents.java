package app.event;

import app.util.DebugLog;
import e.k.a.a.j_2;
import e.k.a.a.x;

/**
 * Player event listener for the progress screen; only logs, except when the player is ready.
 */
public class EventProgressPlayerEvents implements x {

    public final EventProgressPlayerInit owner;
    public final j_2 player;

    public EventProgressPlayerEvents(EventProgressPlayerInit owner, j_2 player) {
        this.owner = owner;
        this.player = player;
    }

    /**
     * Player errors are ignored, so a failed video simply stays blank.
     */
    @Override
    public void onError(int i) {

    }

    @Override
    public void b() {

    }

    @Override
    public void a(int i) {
        DebugLog.log("xxxxxxxxxxxxx  onStateChange  " + i);
    }

    @Override
    public void b(float v) {

    }

    @Override
    public void a(float v) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoDuration  " + v);
    }

    @Override
    public void c(float duration) {

    }

    @Override
    public void b(String s) {
        DebugLog.log("xxxxxxxxxxxxx  playbackRate  " + s);
    }

    @Override
    public void a(String s) {
        DebugLog.log("xxxxxxxxxxxxx  onVideoId  " + s);
    }

    @Override
    public void c(String s) {
        DebugLog.log("xxxxxxxxxxxxx  onPlaybackQualityChange  " + s);
    }

    @Override
    public void c() {
        // The video is loaded only once the player reports ready, starting at 0 seconds; loading
        // earlier would not reach the player.
        DebugLog.log("xxxxxxxxxxxxx  onReady  ");
        player.a(owner.videoId, 0.0F);
    }

}
