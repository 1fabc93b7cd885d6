/*
 * Receives the initialised player for one video row and stores it in the VideoHolder, so play,
 * pause and direct loads can use it. It also attaches a PlayerStateListener, which loads videoUrl
 * once the player is ready.
 */
package app.adapter.contents;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

public class VideoSourceListener implements YouTubePlayerInitListener {
    public final ContentsAdapter.VideoHolder holder;
    /**
     * Mutable so that VideoHolder.bind can change the id while the player is still initialising.
     */
    public String videoUrl;

    public VideoSourceListener(ContentsAdapter.VideoHolder holder, String videoUrl) {
        this.holder = holder;
        this.videoUrl = videoUrl;
    }

    @Override
    public void onInitSuccess(YouTubePlayer player) {
        holder.player = player;
        player.addListener(new PlayerStateListener(VideoSourceListener.this, player));
    }
}
