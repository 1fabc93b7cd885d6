/*
 * Pager adapter that serves fragments and tab titles from two caller-supplied lists matched by
 * index, and takes the page count from the fragment list.
 */
package app.market.basket.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FixedTabPagerAdapter extends FragmentPagerAdapter {

	public ArrayList<Fragment> fragments = new ArrayList<>();
	public ArrayList<String> titles = new ArrayList<>();

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles list needs at least as many entries as the fragments list, or this lookup
		// throws IndexOutOfBoundsException for the later pages.
		return titles.get(position);
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	public FixedTabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
		// With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
		// state, and pages off screen stay started.
		super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		this.fragments = fragments;
		this.titles = titles;
	}
}
