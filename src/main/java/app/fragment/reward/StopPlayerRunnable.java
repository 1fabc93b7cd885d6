package app.fragment.reward;

/**
 * Posted work that redraws the rows of the fragment's adapter.
 */
public class StopPlayerRunnable implements Runnable {

	public final RewardMainFragment fragment;

	public StopPlayerRunnable(RewardMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override public void run() {
		fragment.getAdapter().notifyDataSetChanged();
	}

}
