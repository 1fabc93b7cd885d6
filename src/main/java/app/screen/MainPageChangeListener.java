/*
 * Handles page selection in MainActivity's ViewPager by notifying MissionFragment pages in a fixed
 * order, and finally records the newly selected position as the current tab index.
 */
package app.screen;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.activity.MainActivity;

import app.mission.MissionFragment;

public class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(final int position) {
        ((MissionFragment) ((MainActivity.MainPagerAdapter) MainActivity.getMainViewPager(activity).getAdapter())
                .getItem(position)).showInitialFragment();

        // Only page 3 is reset, with a count of zero, and only when it is the page being selected.
        if (position == 3) {
            final MissionFragment fragment = (MissionFragment) MainActivity.getPagerAdapter(activity)
                    .getItem(3);
            if (fragment != null) {
                fragment.onPositionChanged(0);
            }
        }

        // Every page the adapter returns here must be a MissionFragment, or the cast throws before
        // the null check is reached.
        final MissionFragment loadFailedFragment = (MissionFragment) MainActivity.getPagerAdapter(activity)
                .getItem(position);
        if (loadFailedFragment != null) {
            loadFailedFragment.onLoadFailed();
        }

        // The stored tab index is read before it is updated below, so it still names the page
        // being left; for example, a move from tab 1 to tab 2 refreshes page 1, then stores 2.
        final MissionFragment currentFragment = (MissionFragment) MainActivity.getPagerAdapter(activity)
                .getItem(MainActivity.getCurrentTabIndex(activity));
        if (currentFragment != null) {
            currentFragment.onRefresh();
        }

        // Moving this update above the refresh step would refresh the newly selected page instead
        // of the previous one.
        MainActivity.setCurrentTabIndex(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // no-op
    }
}
