package app.adapter.contents;

import e.k.a.a.j_2;
import e.k.a.a.w;

/**
 * Stores the player on its holder once it is ready, then watches its state.
 */
public class VideoSourceListener implements w {
    public final ContentsAdapter.VideoHolder holder;
    public final String videoUrl;

    public VideoSourceListener(ContentsAdapter.VideoHolder holder, String videoUrl) {
        this.holder = holder;
        this.videoUrl = videoUrl;
    }

    @Override
    public void a(j_2 player) {
        // Set before the state listener so play and pauseAndMute can reach the player.
        holder.player = player;
        player.a(new PlayerStateListener(VideoSourceListener.this, player));
    }
}
