/*
 * YouTube player listener that wires a ready player into the video list fragment and drives the
 * current item's thumbnail and progress bar from playback state. onReady stores the player, shows
 * the progress bar, inflates a custom control layout, attaches a CustomYoutubeUiController as a
 * second listener and loads the video parsed from the content's movie URL. onStateChange then
 * toggles views on the same item that playIndexRef holds. The other callbacks do nothing.
 */
package app.content.list;

import android.view.View;

import app.content.adapter.ContentListVideoAdapter;
import app.reward.adapter.CustomYoutubeUiController;

import com.galvetia.parecis.amore.obvora.net.parse.APcontents.response.ResponseContentsMain;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;

import app.util.AppUtils;

/**
 * YouTube 플레이어 리스너
 */
public final class YouTubeCallback implements YouTubePlayerListener {

    /**
     * Carries the fragment plus playIndexRef and contentRef, whose element fields are cast to the
     * item view holder and the content item at call time.
     */
    public final PlayerReadyListener holder;
    public final YouTubePlayer player;
    /**
     * Set in onReady to the inflated custom control layout; null until then.
     */
    public View view;

    public YouTubeCallback(PlayerReadyListener holder, YouTubePlayer player) {
        this.holder = holder;
        this.player = player;
    }

    /**
     * This and the other empty callbacks ignore API, duration, load fraction, quality, time,
     * error, rate and video id events.
     */
    @Override
    public void onApiChange() {
    }

    @Override
    public void onVideoDuration(float rate) {
    }

    @Override
    public void onVideoLoadedFraction(float loaded) {
    }

    @Override
    public void onPlaybackQualityChange(String quality) {
    }

    @Override
    public void onCurrentSecond(float second) {
    }

    @Override
    public void onError(int code) {
    }

    @Override
    public void onPlaybackRateChange(String rate) {
    }

    @Override
    public void onReady() {
        holder.fragment.setYouTubePlayer(player);
        ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        YouTubePlayerView youTubePlayerView = holder.fragment.getYouTubePlayerView();
        // The inflated root view is passed to the controller so it can bind its controls to this
        // player.
        view = youTubePlayerView.inflateCustomPlayerUI(com.galvetia.parecis.amore.obvora.R.layout.custom_youtube_player_ui);
        CustomYoutubeUiController controller = new CustomYoutubeUiController(
                holder.fragment.getContext(), view, player,
                holder.fragment.getYouTubePlayerView(), true
        );
        player.addListener(controller);
        // The video id is extracted from the content's movie URL, and the 0f start position plays
        // it from the beginning.
        player.loadVideo(AppUtils.youtubeVideoId(((ResponseContentsMain.Contents) holder.contentRef.element).getMovieUrl()), 0f);
    }

    @Override
    public void onStateChange(int state) {
        // The raw state code is passed to setLastScrollPosition on every change, before the view
        // updates below.
        holder.fragment.setLastScrollPosition(state);
        // 1 hides the thumbnail and spinner; 3 and -1 show the spinner; 2 hides the spinner and
        // restores the thumbnail.
        if (state == 1) {
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getThumbnail().setVisibility(View.GONE);
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.GONE);
        } else if (state == 3) {
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        } else if (state == 2) {
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.GONE);
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getThumbnail().setVisibility(View.VISIBLE);
            // After state 2 the fragment's play index is cleared to -1, so no item remains marked
            // as playing.
            holder.fragment.setPlayIndex(-1);
        } else if (state == -1) {
            ((ContentListVideoAdapter.ItemViewHolder) holder.playIndexRef.element).getProgressBar().setVisibility(View.VISIBLE);
        }

        // A separate check, so state 0 matches no branch above and only rewinds.
        if (state == 0) {
            // seekTo(0f) acts on the player the fragment currently holds, which onReady set.
            YouTubePlayer playerController = holder.fragment.getYouTubePlayer();
            playerController.seekTo(0f);
        }
    }

    @Override
    public void onVideoId(String id) {
    }
}
