package app.fragment.reward;

import android.view.View;
import android.widget.ImageView;

import com.galvetia.parecis.amore.obvora.R;

import app.reward.adapter.CustomYoutubeUiController;
import e.k.a.a.j_2;
import e.k.a.a.x;

/**
 * Reacts to player callbacks for the reward fragment's video, driving the mute icon, thumbnail,
 * progress bar and suppression flag.
 */
public class PlayerListener implements x {

    public final PlayerInitListener initializer;
    public final j_2 player;
    /**
     * Set only in c(); a(int) dereferences it, so state callbacks before c() would throw.
     */
    public View playerView;

    public PlayerListener(PlayerInitListener initializer, j_2 player) {
        this.initializer = initializer;
        this.player = player;
    }

    @Override
    public void a(int state) {
        ((ImageView)playerView.findViewById(R.id.btn_mute)).setImageResource(initializer.fragment.isSoundMuted ? R.drawable.icon_volume_mute : R.drawable.icon_volume);
        // State 1 hides the mute button, thumbnail and progress bar and marks the video as
        // suppressed; 3 shows the progress bar; 2 clears suppression and hides it.
        if (state == 1) {
            initializer.fragment.isVideoSuppressed = true;
            initializer.fragment.getMuteButton().setVisibility(View.INVISIBLE);
            initializer.fragment.getThumbnailView().setVisibility(View.INVISIBLE);
            initializer.fragment.getProgressBar().setVisibility(View.INVISIBLE);
        } else if(state == 3) {
            initializer.fragment.getProgressBar().setVisibility(View.VISIBLE);
        } else if (state == 2) {
            initializer.fragment.isVideoSuppressed = false;
            initializer.fragment.getProgressBar().setVisibility(View.INVISIBLE);
        }

        // State 0 clears suppression and seeks the player back to 0 seconds.
        if (state == 0) {
            initializer.fragment.isVideoSuppressed = false;
            initializer.fragment.getPlayerController().a(0.0f);
        }
        
        // The raw state number is written to the state view for every callback.
        initializer.fragment.getVideoStateView().setText(String.valueOf(state));
    }

    @Override
    public void a(float sec) {
    }

    @Override
    public void b(float loadedFraction) {
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
        // The fragment gets this player as its controller before the UI is built, so
        // MuteButtonListener can act on it from here on.
        initializer.fragment.setPlayerController(player);
        initializer.fragment.getProgressBar().setVisibility(View.VISIBLE);
        playerView = initializer.fragment.getPlayerView().a(R.layout.custom_youtube_player_ui);
        CustomYoutubeUiController customPlayerUiController =
                    new CustomYoutubeUiController(initializer.fragment.getContext(), playerView, player, initializer.fragment.getPlayerView(), initializer.fragment.isSoundMuted);
        player.a(customPlayerUiController);
        // Loading starts at 0 seconds only after the custom UI is attached.
        player.b(initializer.fragment.getVideoUrl(), 0.0f);
    }

    @Override
    public void onError(int error) {
    }

    @Override
    public void c(float sec) {
    }

    @Override
    public void a(String status) {
    }

    @Override
    public void b(String status) {
    }

    @Override
    public void c(String quality) {
    }
}
