/*
 * Forwards a video row's fullscreen enter and exit events to ContentsListener and passes that
 * row's layout and player view on enter; when the listener is null, both events are ignored.
 */
package app.adapter.contents;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;

public class VideoCallback implements YouTubePlayerFullScreenListener {
    public final ContentsAdapter outerAdapter;
    public final ContentsAdapter.VideoHolder holder;
    public final ContentsAdapter.ContentsListener listener;

    public VideoCallback(ContentsAdapter.VideoHolder holder, ContentsAdapter outerAdapter, ContentsAdapter.ContentsListener listener) {
        this.holder = holder;
        this.outerAdapter = outerAdapter;
        this.listener = listener;
    }

    @Override
    public void onYouTubePlayerEnterFullScreen() {
        if (listener != null) listener.onFullscreenEnter(holder.playerLayout, holder.youTubePlayerView);
    }

    @Override
    public void onYouTubePlayerExitFullScreen() {
        if (listener != null) listener.onFullscreenExit();
    }
}
