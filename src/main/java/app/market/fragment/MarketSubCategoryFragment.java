package app.market.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;

import app.market.basket.adapter.TabPagerAdapter;
import app.mission.MissionFragment;
import app.util.DebugLog;
import app.util.TrackerHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 마켓 2차 카테고리 화면을 담당하는 Fragment.
 *
 * <p>카테고리 목록에서 2차(level==2) 카테고리만 추출하고,
 * {@link TabPagerAdapter}로 카테고리별 {@link SearchTabFragment}를 구성한다.
 * 페이지 변경 시 해당 탭 프래그먼트로 교체하고
 * {@link SearchTabFragment#requestRefresh()}를 호출한다.</p>
 *
 * <h3>주요 기능</h3>
 * <ul>
 *   <li>2차 카테고리만 필터링하여 탭 구성</li>
 *   <li>카테고리 선택 시 클릭 트래킹 이벤트 전송</li>
 *   <li>외부에서 특정 카테고리 선택 지원 ({@link #selectCategory(String)})</li>
 *   <li>카테고리별 로딩 상태 추적 ({@link #categoryLoaded})</li>
 * </ul>
 *
 * @see SearchTabFragment
 * @see TabPagerAdapter
 */
public class MarketSubCategoryFragment extends MissionFragment implements MarketCategoryFragment.ItemCountListener {

    // -------------------------------------------------------------
    // 인터페이스
    // -------------------------------------------------------------

    /** 카테고리 선택 이벤트 리스너 */
    public interface CategoryListener {
    }

    // -------------------------------------------------------------
    // 멤버 변수
    // -------------------------------------------------------------

    public TabPagerAdapter pagerAdapter;

    /**
     * Holds only the most recent transaction built by replaceFragment; each call overwrites it,
     * and after commit it has no further use.
     */
    public FragmentTransaction fragmentTransaction;

    public MissionFragment.OnPositionChangedListener pageListener;

    public int currentPage;

    public int pageOffset;

    /** 현재 탭 프래그먼트에서 받아온 값 */
    public int scrollY = 0;

    /** 카테고리별 상품 갯수들이 로딩이 되었는지 */
    public HashMap<String, Boolean> categoryLoaded;

    /** 마지막으로 로딩 상태가 갱신된 카테고리 아이디 */
    public String selectedCd;

    /** 카테고리 목록 */
    public ArrayList<MarketCategory> categories;
    /**
     * Only the entries whose level is 2, kept in the original order. Tab indexes and showPage
     * positions index into this list.
     */
    public ArrayList<MarketCategory> subCategories;

    public CategoryListener categoryListener;

    /**
     * A pending category code from selectCategory. It is cleared once a tab is shown for it, so
     * later rebuilds do not reapply it.
     */
    public String selectCd = "";

    // -------------------------------------------------------------
    // Factory
    // -------------------------------------------------------------

    /** Factory 메서드 */
    public static MarketSubCategoryFragment newInstance(ArrayList<MarketCategory> categories) {
        MarketSubCategoryFragment fragment = new MarketSubCategoryFragment();
        Bundle args = new Bundle();

        args.putParcelableArrayList("KEY_CATEGORY_DATA", categories);
        // The list is stored as a parcelable array list, but onViewCreated reads it back with
        // getSerializable under the same key.
        fragment.setArguments(args);

        return fragment;
    }

    // -------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /** 현재 선택된 탭 프래그먼트에도 같은 호출을 전달한다. */
    @Override
    public void onResume() {
        super.onResume();
        // The bound check keeps a stale currentPage from indexing past the adapter when there are
        // fewer tabs than before.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && currentPage < pagerAdapter.getCount()) {
            pagerAdapter.getItem(currentPage).onResume();
        }
    }

    /** 현재 선택된 탭 프래그먼트에도 같은 호출을 전달한다. */
    @Override
    public void onPause() {
        super.onPause();
        if (pagerAdapter != null && pagerAdapter.getCount() > 0 && currentPage < pagerAdapter.getCount()) {
            pagerAdapter.getItem(currentPage).onPause();
        }
    }

    /** 저장 상태를 비운다. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The state is cleared after super writes to it, so nothing this fragment or its parent
        // saved is restored on recreation.
        outState.clear();
    }

    // -------------------------------------------------------------
    // View creation
    // -------------------------------------------------------------

    /** {@inheritDoc} */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_market_sub_category, container, false);

        return view;
    }

    @Override
    public void onItemCountChanged(int position, int pageOffset) {
        // The offset must be stored before showPage, because showPage passes it to the new tab
        // through setSelectedIndex.
        this.pageOffset = pageOffset;
        currentPage = position;

        showPage(position);
    }

    /** {@inheritDoc} 인자에서 카테고리 데이터를 추출하고 2차 카테고리만 필터링한다. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            subCategories = new ArrayList<>();
            // This throws a NullPointerException if the arguments hold no list under the key,
            // because categories is then null at size().
            categories = (ArrayList) getArguments().getSerializable("KEY_CATEGORY_DATA");
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).level == 2) {
                    subCategories.add(categories.get(i));
                }
            }
        }

        // The map is recreated on every view creation, so earlier load flags are lost and
        // getScrollY rebuilds the pager once again.
        categoryLoaded = new HashMap<>();
    }

    // -------------------------------------------------------------
    // 외부 API
    // -------------------------------------------------------------

    /** 외부에서 특정 카테고리를 선택한다. 페이저가 구성되어 있으면 바로 적용한다. */
    public void selectCategory(String selectCd) {
        this.selectCd = selectCd;
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            applySelection();
        }
    }

    // -------------------------------------------------------------
    // 공개 메서드
    // -------------------------------------------------------------

    /** 백버튼 처리 로직 실행 메소드 */
    @Override
    public void handleBack() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frame);

        if (fragment instanceof MarketCategoryFragment) {
            ((MarketCategoryFragment) fragment).handleBack();
        }
    }

    /** 현재 탭 프래그먼트의 값을 반환한다. 아직 로딩되지 않은 카테고리면 페이저를 먼저 구성한다. */
    public int getScrollY() {
        // 아직 로딩 안됐다면
        if (!categoryLoaded.containsKey(selectedCd)) {
            // The check uses the last reported category code. Before any report it looks up a null
            // key, finds nothing, and builds the pager.
            buildPager();
        }

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.frame);

        if (fragment instanceof MarketCategoryFragment) {
            this.scrollY = ((MarketCategoryFragment) fragment).getItemCount();
        }

        return scrollY;
    }

    /** 2차 카테고리 갯수만큼 탭을 구성한다. */
    public void buildPager() {
        ArrayList<Fragment> containerList = new ArrayList<>();
        ArrayList<String> categoryId = new ArrayList<>();
        ArrayList<String> tabLabels = new ArrayList<>();

        for (int idx = 0; idx < subCategories.size(); idx++) {
            // Each tab receives the whole sub-category list and its own index, along with its
            // category code.
            MarketCategoryFragment searchTabFragment = MarketCategoryFragment.newInstance(subCategories.get(idx).cd, subCategories, idx);
            searchTabFragment.setItemCountListener(this);
            searchTabFragment.setPositionChangedListener(pageListener);
            containerList.add(searchTabFragment);
            categoryId.add(subCategories.get(idx).cd);
            tabLabels.add(subCategories.get(idx).cdNm);
        }

        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), containerList, categoryId, tabLabels);

        int initialPage = pagerAdapter.findTabIndex("0");

        // A pending selectCd that matches a sub-category is shown and then cleared. A
        // code that matches nothing stays pending.
        if (!TextUtils.isEmpty(selectCd)) {

            for (int idx = 0; idx < subCategories.size(); idx++) {
                MarketCategory category = subCategories.get(idx);
                DebugLog.log("xxxxxxxxxx" + category.cd + "  " + category.uppCd + "  " + category.level);
                if (selectCd.equals(category.cd)) {
                    initialPage = idx;
                    selectCd = "";
                    break;
                }
            }
        }

        // Otherwise opens the tab that the adapter finds for the id "0".
        showPage(initialPage);
    }

    /** 대기 중인 selectCd가 있으면 해당 탭을 선택하고 초기화한다. */
    public void applySelection() {
        DebugLog.log("xxxxxxxxxx setPagerSelected  MarketSubFragment  selectCd  " + selectCd );
        if (!TextUtils.isEmpty(selectCd)) {
            for (int idx = 0; idx < subCategories.size(); idx++) {
                MarketCategory category = subCategories.get(idx);
                DebugLog.log("xxxxxxxxxx"+category.cd + "  " + category.uppCd+ "  " + category.level);
                if (selectCd.equals(category.cd)) {
                    showPage(idx);
                    break;
                }
            }
        }

        // Cleared even when no code matched, so an unknown category code is discarded rather than
        // retried.
        selectCd = "";
    }

    /** 카테고리 선택 상태 갱신, 트래킹 이벤트 전송 */
    public final void showPage(int position) {
        // The tracking event is sent before any bounds check, so an out-of-range position throws
        // here first.
        TrackerHelper.sendClickEvent("마켓메인", "prds", "마켓", "2차 카테고리", subCategories.get(position).cdNm);

        String tag = (String) pagerAdapter.getPageTitle(position);

        MarketCategoryFragment searchTabFragment = (MarketCategoryFragment) pagerAdapter.getItem(position);
        searchTabFragment.setSelectedIndex(pageOffset);
        searchTabFragment.setCategoryId(subCategories.get(position).cd);

        MissionFragment fragment = (MissionFragment) pagerAdapter.getItem(position);

        if (fragment instanceof MarketCategoryFragment) {
            replaceFragment(searchTabFragment, tag);
            searchTabFragment.requestRefresh();
        }
        // showInitialFragment is called on every tab, even when the instanceof check above failed.
        fragment.showInitialFragment();
    }

    // -------------------------------------------------------------
    // 리스너
    // -------------------------------------------------------------

    public void setPositionChangedListener(MissionFragment.OnPositionChangedListener listener) {
        this.pageListener = listener;
    }

    public void setCategoryListener(CategoryListener listener) {
        this.categoryListener = listener;
    }

    // -------------------------------------------------------------
    // 프래그먼트 교체
    // -------------------------------------------------------------

    /** 같은 이름의 백 스택을 제거한 뒤 프래그먼트를 추가(미추가 시)하고 교체한다. */
    public void replaceFragment(Fragment fragment, String tag) {
        String backStateName = fragment.getClass().getSimpleName();

        FragmentManager manager = getChildFragmentManager();

        // Pops every back-stack entry named after the fragment's class, that entry included,
        // before the new transaction.
        manager.popBackStack(backStateName, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        fragmentTransaction = manager.beginTransaction();

        // An add transaction is committed only if the fragment is not yet added. A second
        // transaction then replaces the frame's contents with it.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.frame, fragment, tag);
            fragmentTransaction.commit();
        }

        fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /** 카테고리별 상품 갯수들이 로딩이 되었는지 */
    public void setCategoryLoaded(String categoryId, boolean isLoaded) {
        // This also records which category is "current" for getScrollY, so the last caller wins.
        this.selectedCd = categoryId;
        this.categoryLoaded.put(categoryId, isLoaded);
    }
}
