/*
 * Stores the app bar's latest collapse state on the fragment, where ExhibitionScrollListener reads
 * it to choose the header style.
 */
package app.fragment.reward;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.listener.AppBarStateChangeListener;

public class AppBarScrollListener extends AppBarStateChangeListener {

	// region Fields
	public final RewardMainFragment fragment;

	// endregion
	// region Constructors

	public AppBarScrollListener(RewardMainFragment fragment) {
		super();
		this.fragment = fragment;
	}

	// endregion
	// region AppBar State Changed

	@Override
	public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
		// Only the state is kept; the vertical offset passed in is ignored.
		fragment.appBarLayoutState = state;

	}

	// endregion

}
