package app.fragment.reward;

import e.k.a.a.j_2;
import e.k.a.a.w;

/**
 * Once the player is ready, registers a PlayerListener bound to that player instance.
 */
public class PlayerInitListener implements w {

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
	public void a(j_2 player) {
		player.a(new PlayerListener(this, player));
	}

	// endregion

}
