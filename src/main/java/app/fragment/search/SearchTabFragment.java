/*
 * Runs a keyword search and shows its results in two tabs. The keyword arrives through the
 * arguments set by newInstance or through setSearchWord; either way resetAndSearch hides both
 * result layouts and queues a getSearchKey request with a SearchTotalCallback that holds this
 * fragment. initTabs builds a pager with a MarketSearchFragment and a ContentsSearchFragment for
 * the current word, then styles each tab. binding is set in onCreateView and must exist before any
 * of these run.
 */
package app.fragment.search;

import CustomTextView.NotoBoldTextView;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import app.adapter.TabFragmentAdapter;
import app.ui.databinding.SearchBaseBinding;
import app.mission.MissionFragment;
import app.search.ContentsSearchFragment;
import app.search.MarketSearchFragment;
import app.search.SearchTabSelectedListener;
import app.search.SearchTotalCallback;
import app.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class SearchTabFragment extends MissionFragment {

    public SearchBaseBinding binding;
    /**
     * Default for a fragment created without newInstance; onViewCreated overwrites it from the
     * arguments.
     */
    public String searchWord = "";

    public static SearchTabFragment newInstance(String keyword) {
        SearchTabFragment searchTabFragment = new SearchTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_SEARCH_WORD", keyword);
        searchTabFragment.setArguments(bundle);
        return searchTabFragment;
    }

    /**
     * Reaches binding through resetAndSearch, so it may only be called after onCreateView.
     */
    public void setSearchWord(String word) {
        searchWord = word;
        resetAndSearch();
    }

    /**
     * Hides both the empty and the result layout so nothing from an earlier search stays visible
     * while the new request is pending.
     */
    public final void resetAndSearch() {
        binding.searchEmptyLayout.setVisibility(View.GONE);
        binding.searchResultLayout.setVisibility(View.GONE);

        requestSearch(searchWord);
    }

    public final void requestSearch(String word) {
        final String WORD = word;

        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().getSearchKey(WORD),
                new SearchTotalCallback(SearchTabFragment.this));
    }

    public final void initTabs() {

        // Returns early when the fragment is not attached, since getChildFragmentManager and
        // requireContext need a host.
        if (!isAdded()) return;

        final List<String> titleList = new ArrayList<>();
        titleList.add("상품");
        titleList.add("콘텐츠");

        // setupWithViewPager below rebuilds the strip from the pager adapter and replaces these
        // two tabs.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("상품"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("콘텐츠"));
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);

        binding.tabLayout.addOnTabSelectedListener(new SearchTabSelectedListener(SearchTabFragment.this));

        List<Fragment> fragments = new ArrayList<>();
        // Page order matches titleList: index 0 is the market search and index 1 the contents
        // search, each built with the word current at this moment.
        fragments.add(MarketSearchFragment.newInstance(searchWord));
        fragments.add(ContentsSearchFragment.newInstance(searchWord));

        FragmentManager fragmentManager = getChildFragmentManager();
        TabFragmentAdapter adapter = new TabFragmentAdapter(fragmentManager, fragments, titleList);
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count, 2, keeps both pages alive while swiping.
        binding.viewPager.setOffscreenPageLimit(titleList.size());
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                DebugLog.log("xxxxxxxxxxx getTabAt " + i);
                styleTab(tab);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_result, container, false);

        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments no search starts; if the key is missing, getString sets searchWord to
        // null before the request.
        if (bundle != null) {
            searchWord = bundle.getString("KEY_SEARCH_WORD");
            resetAndSearch();
        }
    }

    public final void styleTab(@NonNull TabLayout.Tab tab) {        //탭 스타일 설정
        DebugLog.log("xxxxxxxxxxx setTabView " + tab.getText());
        // TabLayout.Tab customView에 textview 할당, custom font 위한 방법
        NotoBoldTextView textView = new NotoBoldTextView(requireContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        // Clears any earlier custom view before putting in the new text view, so styleTab can run
        // again on the same tab.
        tab.setCustomView(null);
        tab.setCustomView(textView); // customView 설정함
        tab.getCustomView().getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
        tab.getCustomView().getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
        textView.setGravity(Gravity.CENTER);

        // Color follows the tab's selection at the time of styling: color_333333 when selected,
        // color_cccccc otherwise.
        if (tab.isSelected()) {        //선택된 탭
            textView.setTextColor(getResources().getColor(R.color.color_333333));
        } else {    //선택되지 않은 탭
            textView.setTextColor(getResources().getColor(R.color.color_cccccc));
        }
        textView.setText(tab.getText());
    }

}
