/*
 * On successful player initialization, attaches a PlayerListener that reaches the fragment through
 * this object.
 */
package app.fragment.reward;

import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;

public class PlayerInitListener implements YouTubePlayerInitListener {

	// region Fields
	public final RewardMainFragment fragment;

	// endregion
	// region Constructors

	public PlayerInitListener(RewardMainFragment fragment) {
		this.fragment = fragment;
	}

	// endregion
	// region Player Initializing

	@Override
	public void onInitSuccess(YouTubePlayer player) {
		// A new listener is added for each successful init, holding this initializer and the
		// player.
		player.addListener(new PlayerListener(this, player));
	}

	// endregion

}
