/*
 * Drives a search result row's thumbnail video from ExoPlayer state changes. Once the player is
 * ready, it shows the player view in place of the image and starts playback, and when playback
 * ends it seeks back to the start. It holds the adapter, the row's holder and the player it is
 * registered on, and it does nothing while the adapter's loading flag is set. The remaining
 * callbacks only forward to the interface's default methods.
 */
package app.market.adapter;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener implements Player.EventListener {

    public final SearchResultAdapter adapter;

    public final SearchResultAdapter.ResultViewHolder holder;

    public final SimpleExoPlayer player;

    public PlayerEventListener(SearchResultAdapter adapter, SearchResultAdapter.ResultViewHolder holder, SimpleExoPlayer player) {
        this.adapter = adapter;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // While the adapter is loading results, state changes are ignored, so the placeholder
        // image stays up and an ended clip is not rewound.
        if (SearchResultAdapter.isLoadingOf(adapter)) {
            return;
        }

        switch (playbackState) {
            // In ExoPlayer's Player constants 4 is STATE_ENDED. Seeking to 0 takes the player back
            // through buffering to ready, where the case below keeps playWhenReady on, so the clip
            // loops.
            case 4: // 재생 종료: 처음으로 되감는다
                player.seekTo(0L);
                break;
            // 3 is STATE_READY. It is reached after the prepare call in
            // SearchResultAdapter.onViewAttachedToWindow, which leaves the image showing until
            // this point.
            case 3: // 재생 준비 완료: 이미지 대신 플레이어를 보여준다
                holder.playerView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                player.setPlayWhenReady(true);
                break;
        }
    }

    @Override
    public void onSeekProcessed() {
        // The callbacks from here on add nothing beyond the interface's default behavior.
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        Player.EventListener.super.onTracksChanged(trackGroups, selections);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Player.EventListener.super.onPlaybackParametersChanged(parameters);
    }

    @Override
    public void onLoadingChanged(boolean enabled) {
        Player.EventListener.super.onLoadingChanged(enabled);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public void onRepeatModeChanged(int mode) {
        Player.EventListener.super.onRepeatModeChanged(mode);
    }
}
