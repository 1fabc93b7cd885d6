/*
 * Drives the fragment's video UI from player events. onReady hands the player to the fragment as
 * its controller, shows the progress bar, attaches a custom UI controller and loads the fragment's
 * video from 0 s. onStateChange then syncs the mute icon, the overlay visibility, the isMuted flag
 * and a text view showing the raw state number. The remaining callbacks are left empty.
 */
package app.fragment.reward;

import android.view.View;
import android.widget.ImageView;

import com.galvetia.parecis.amore.obvora.R;

import app.reward.adapter.CustomYoutubeUiController;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerListener;

public class PlayerListener implements YouTubePlayerListener {

    /**
     * The only route to the fragment; every fragment access in this class goes through
     * initializer.fragment.
     */
    public final PlayerInitListener initializer;
    public final YouTubePlayer player;
    /**
     * Set only in onReady(); onStateChange dereferences it, so state callbacks before onReady() would throw.
     */
    public View playerView;

    public PlayerListener(PlayerInitListener initializer, YouTubePlayer player) {
        this.initializer = initializer;
        this.player = player;
    }

    @Override
    public void onStateChange(int state) {
        ((ImageView)playerView.findViewById(R.id.btn_mute)).setImageResource(initializer.fragment.isSoundMuted ? R.drawable.icon_volume_mute : R.drawable.icon_volume);
        // State 1 sets isMuted and hides the mute button, thumbnail and progress bar. State 3
        // shows the progress bar, and state 2 clears isMuted and hides the bar.
        if (state == 1) {
            initializer.fragment.isMuted = true;
            initializer.fragment.getMuteButton().setVisibility(View.INVISIBLE);
            initializer.fragment.getThumbnailView().setVisibility(View.INVISIBLE);
            initializer.fragment.getProgressBar().setVisibility(View.INVISIBLE);
        } else if(state == 3) {
            initializer.fragment.getProgressBar().setVisibility(View.VISIBLE);
        } else if (state == 2) {
            initializer.fragment.isMuted = false;
            initializer.fragment.getProgressBar().setVisibility(View.INVISIBLE);
        }

        // This seek goes through the fragment's controller, which onReady set to this same player.
        if (state == 0) {
            initializer.fragment.isMuted = false;
            initializer.fragment.getPlayerController().seekTo(0.0f);
        }
        
        // The raw state is shown as a number, e.g. "1".
        initializer.fragment.getVideoStateView().setText(String.valueOf(state));
    }

    @Override
    public void onVideoDuration(float sec) {
    }

    @Override
    public void onVideoLoadedFraction(float loadedFraction) {
    }

    @Override
    public void onApiChange() {
    }

    @Override
    public void onReady() {
        // Registering the controller first lets the state-0 seek and MuteButtonListener reach this
        // player.
        initializer.fragment.setPlayerController(player);
        initializer.fragment.getProgressBar().setVisibility(View.VISIBLE);
        playerView = initializer.fragment.getPlayerView().inflateCustomPlayerUI(R.layout.custom_youtube_player_ui);
        CustomYoutubeUiController customPlayerUiController =
                    new CustomYoutubeUiController(initializer.fragment.getContext(), playerView, player, initializer.fragment.getPlayerView(), initializer.fragment.isSoundMuted);
        player.addListener(customPlayerUiController);
        player.loadVideo(initializer.fragment.getVideoUrl(), 0.0f);
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void onCurrentSecond(float sec) {
    }

    @Override
    public void onVideoId(String status) {
    }

    @Override
    public void onPlaybackRateChange(String status) {
    }

    @Override
    public void onPlaybackQualityChange(String quality) {
    }
}
