/*
 * Pager adapter that serves fragments and titles by index from caller-supplied lists, plus a
 * parallel list of keys used to find a tab by a short code.
 */
package app.market.basket.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * tab item 을 위한 adapter
 *
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

	public ArrayList<Fragment> fragments = new ArrayList<>();
	public ArrayList<String> titles = new ArrayList<>();
	public ArrayList<String> keys = new ArrayList<>();

	public TabPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles, ArrayList<String> keys) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
		this.keys = keys;
	}

	/**
	 * Compares baseUrl with the first six characters of each key, or the whole key when it is
	 * shorter, and returns the index of the first match; with no match it returns 0, e.g. the key
	 * "abcdefgh" matches "abcdef".
	 */
	public int findTabIndex(String baseUrl) {
		int pos = 0;
		for (int i = 0; i < keys.size(); i++) {
			String temp1 = keys.get(i);
			if (keys.get(i).length() > 6) {
				String temp2 = keys.get(i).substring(0, 6);
				temp1 = temp2;
			}
			if (baseUrl.equals(temp1)) {
				pos = i;
				break;
			}
		}
		return pos;
	}

	@Override
	public CharSequence getPageTitle(int position) {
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
}
