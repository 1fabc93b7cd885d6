/*
 * Click handler that toggles the fragment's sound-muted flag and swaps the mute icon to match.
 * When a player controller exists, it also inflates the custom player UI, registers a new UI
 * controller built with the pre-toggle flag, and sets the volume. The volume is chosen from the
 * flag before it flips, so it matches the new state: unmuted goes to volume 0 and muted goes to
 * 100. The whole click is bracketed by start and end events on the agent instance.
 */
package app.fragment.reward;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

import app.reward.adapter.CustomYoutubeUiController;
import io.ralvotro.mpm.IMQAMpmAgent;

public class MuteButtonListener implements View.OnClickListener {

    // region Fields
    public final RewardMainFragment fragment;

    // endregion
    // region Constructors

    public MuteButtonListener(RewardMainFragment fragment) {
        this.fragment = fragment;
    }

    // endregion
    // region OnClick

    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance()
                .startEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment$1", "onClick");
        if (fragment.getPlayerController() != null) {
            View playerUiView = fragment.getPlayerView().inflateCustomPlayerUI(R.layout.custom_youtube_player_ui);
            CustomYoutubeUiController customPlayerUiController =
                        new CustomYoutubeUiController(fragment.getContext(), playerUiView, fragment.getPlayerController(), fragment.getPlayerView(), fragment.isSoundMuted);
            fragment.getPlayerController().addListener(customPlayerUiController);

            // volume follows the state the toggle below switches to
            if (!fragment.isSoundMuted) {
                fragment.getPlayerController().setVolume(0);
            } else {
                fragment.getPlayerController().setVolume(100);
            }
        }

        // Flipped even without a player, so the flag and icon stay in step; PlayerListener later
        // reads the new value in onReady and onStateChange.
        fragment.isSoundMuted = !fragment.isSoundMuted;
        int iconResId = fragment.isSoundMuted ? R.drawable.icon_volume_mute : R.drawable.icon_volume;
        fragment.getMuteButton().setImageResource(iconResId);
        IMQAMpmAgent.getInstance()
                .endEvent("com/galvetia/parecis/amore/obvora/fragment/reward/RewardMainFragment$1", "onClick");
    }

    // endregion

}
