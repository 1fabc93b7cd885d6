package app.market.adapter;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;

import e.g.b.b.J;
import e.g.b.b.L;

/**
 * Listens to a thumbnail video player for one result row. Only the state-change callback has
 * behaviour; every other callback passes straight to the listener's default handling.
 */
public class PlayerEventListener implements e.g.b.b.z.b_2 {

    public final SearchResultAdapter adapter;

    public final SearchResultAdapter.ResultViewHolder holder;

    /**
     * This is the same player this listener is registered on, so state changes act on the player
     * that raised them.
     */
    public final J player;

    public PlayerEventListener(SearchResultAdapter adapter, SearchResultAdapter.ResultViewHolder holder, J player) {
        this.adapter = adapter;
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {

        // While the adapter is loading, state changes are ignored, so the row keeps its current
        // image or player visibility.
        if (SearchResultAdapter.isLoadingOf(adapter)) {
            return;
        }

        // Any state other than 3 and 4 leaves the views unchanged, so the placeholder image stays
        // visible until the player reaches state 3.
        switch (playbackState) {
            case 4: // 재생 종료: 처음으로 되감는다
                player.a(0L);
                break;
            case 3: // 재생 준비 완료: 이미지 대신 플레이어를 보여준다
                // The player view is shown before the image is hidden, so the row never has both
                // views gone.
                holder.playerView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
                player.a(true);
                break;
        }
    }

    @Override
    public void a() {
        e.g.b.b.A.a(this);
    }

    @Override
    public void a(int reason) {
        e.g.b.b.A.b(this, reason);
    }

    @Override
    public void a(ExoPlaybackException error) {
        e.g.b.b.A.a(this, error);
    }

    @Override
    public void a(TrackGroupArray trackGroups, e.g.b.b.j.i_2 selections) {
        e.g.b.b.A.a(this, trackGroups, selections);
    }

    @Override
    public void a(L timeline, Object manifest, int reason) {
        e.g.b.b.A.a(this, timeline, manifest, reason);
    }

    @Override
    public void a(e.g.b.b.x parameters) {
        e.g.b.b.A.a(this, parameters);
    }

    @Override
    public void a(boolean enabled) {
        e.g.b.b.A.a(this, enabled);
    }

    @Override
    public void b(boolean enabled) {
        e.g.b.b.A.b(this, enabled);
    }

    @Override
    public void c(int mode) {
        e.g.b.b.A.a(this, mode);
    }
}
