/*
 * Posted task that runs the fragment's visible-video playback against its recycler view when
 * executed.
 */
package app.fragment.reward;

public class PlayerStartRunnable implements Runnable {

	public final RewardMainFragment fragment;

	public PlayerStartRunnable(RewardMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void run() {
		fragment.playVisibleVideo(fragment.getRecyclerView());
	}

}
