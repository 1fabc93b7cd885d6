/*
 * Passes a tap on one event-banner page to the adapter's BannerClickListener, using the page index
 * captured when the page was built. The call is wrapped in start and end events on the
 * IMQAMpmAgent singleton under a fixed key string.
 */
package app.my.main;

import android.view.View;

import io.ralvotro.mpm.IMQAMpmAgent;

public class BannerItemClickListener implements View.OnClickListener {

	private final int position;
	private final MyMainFragment.EventBannerPagerAdapter adapter;

	public BannerItemClickListener(MyMainFragment.EventBannerPagerAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/fragment/my/MyMainFragment$MyMainImageAdapter$1", "onClick");
		// instantiateItem creates this listener only when the adapter's listener is non-null, so
		// getListener returns a usable handler here.
		MyMainFragment.EventBannerPagerAdapter.getListener(adapter).onBannerClick(position);
		IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/fragment/my/MyMainFragment$MyMainImageAdapter$1", "onClick");
	}
}
