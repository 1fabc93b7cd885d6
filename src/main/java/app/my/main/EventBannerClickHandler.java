/*
 * Opens EventProgressActivity for a tapped banner. The "eventID" string extra is the event serial
 * number of the banner at that index in the fragment's latest my-main data. The intent is stored
 * in the fragment's shared pendingIntent field before launch.
 */
package app.my.main;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.activity.my.event.EventProgressActivity;

public class EventBannerClickHandler implements MyMainFragment.EventBannerPagerAdapter.BannerClickListener {

	private final MyMainFragment fragment;

	public EventBannerClickHandler(MyMainFragment fragments) {
		this.fragment = fragments;
	}

	@Override
	public void onBannerClick(int position) {

		fragment.pendingIntent = new Intent(fragment.getContext(),
				EventProgressActivity.class);
		// The adapter holds at most the first ten banner URLs, so pages 0 to 9 index the same
		// entries in getEventBannerList.
		fragment.pendingIntent
				.putExtra(
						"eventID",
						String.valueOf(fragment.myMainData.getEventBannerList()
								.get(position).getEvntSn()));
		fragment.getContext().startActivity(fragment.pendingIntent);
	}

}
