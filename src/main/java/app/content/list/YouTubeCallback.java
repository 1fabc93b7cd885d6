package app.content.list;

import android.view.View;

import app.content.adapter.VideoListAdapter;
import app.reward.adapter.CustomYoutubeUiController;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import e.k.a.a.j_2;
import e.k.a.a.x;

import app.util.AppUtils;

/**
 * YouTube 플레이어 리스너
 */
public final class YouTubeCallback implements x {

    public final PlayerReadyListener holder;
    public final j_2 player;
    public View view;

    public YouTubeCallback(PlayerReadyListener holder, j_2 player) {
        this.holder = holder;
        this.player = player;
    }

    @Override
    public void b() {
    }

    @Override
    public void b(float rate) {
    }

    @Override
    public void c(float loaded) {
    }

    @Override
    public void c(String quality) {
    }

    @Override
    public void a(float second) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void b(String rate) {
    }

    @Override
    public void c() {
        // Stores the player on the fragment first so later state callbacks find it through
        // getYouTubePlayer.
        ContentListFragment2.setYouTubePlayer(holder.fragment, player);
        ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        YouTubePlayerView youTubePlayerView = ContentListFragment2.getYouTubePlayerView(holder.fragment);
        // Inflates the custom player UI into the player view; the controller drives it.
        view = youTubePlayerView.a(com.galvetia.parecis.amore.obvora.R.layout.custom_youtube_player_ui);
        CustomYoutubeUiController controller = new CustomYoutubeUiController(
                holder.fragment.l(), view, player,
                ContentListFragment2.getYouTubePlayerView(holder.fragment), true
        );
        player.a(controller);
        // Loads the video id taken from the content's movie URL, starting at 0 seconds.
        player.b(AppUtils.youtubeVideoId(((ResponseContentsMain.Contents) holder.contentRef.element).getMovieUrl()), 0f);
    }

    @Override
    public void a(int state) {
        // Every state value is stored on the fragment before the holder's views are updated.
        ContentListFragment2.setPendingIndex(holder.fragment, state);
        if (state == 1) {
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getThumbnail().setVisibility(View.GONE);
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.GONE);
        } else if (state == 3) {
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        } else if (state == 2) {
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.GONE);
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getThumbnail().setVisibility(View.VISIBLE);
            // -1 clears the play index so the same item can start again on the next idle scroll.
            ContentListFragment2.setPlayIndex(holder.fragment, -1);
        } else if (state == -1) {
            ((VideoListAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        }

        // State 0 rewinds the player to 0 seconds.
        if (state == 0) {
            j_2 playerController = ContentListFragment2.getYouTubePlayer(holder.fragment);
            playerController.a(0f);
        }
    }

    @Override
    public void a(String id) {
    }
}
