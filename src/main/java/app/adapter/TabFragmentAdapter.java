package app.adapter;

import androidx.fragment.app.Fragment;

import c.m.a.B;
import c.m.a.n;

import java.util.List;

/**
 * Fragment pager adapter whose pages and titles come straight from the lists handed in; they are
 * held by reference, so changes to those lists show on the next query.
 */
public class TabFragmentAdapter extends B {
    public List<Fragment> fragments;
    public List<String> titles;

    public TabFragmentAdapter(n fm, List<Fragment> fragmentList){
        super(fm, 1);
        fragments = fragmentList;
    }

    public TabFragmentAdapter(n fm, List<Fragment> fragmentList, List<String> titleList){
        super(fm, 1);
        fragments = fragmentList;
        titles = titleList;
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public CharSequence c(int position) {
        // Throws if the two-argument constructor was used, because titles then stays null.
        return titles.get(position);
    }

    @Override
    public Fragment e(int position) {
        return fragments.get(position);
    }
}
