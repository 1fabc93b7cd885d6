/*
 * Hosts the market screen: a horizontal strip of top-level category tabs above a ViewPager with
 * one child fragment per category, plus the cart count, a search entry and a scroll-to-top button.
 * On prepare it requests the category list with a MarketCategoryListCallback. setCategories, given
 * that list, builds the tab views and the pager pages. Tab taps, page swipes and setCategory calls
 * all move the pager, and onPageSelected treats tab i and page i as the same category when it
 * repaints and centres the tabs. Child lists report their scroll offset through itemListener,
 * which shows or hides the floating button, and helper listener classes reach private state
 * through the static accessors at the end.
 */
package app.market.fragment;

import androidx.fragment.app.FragmentManager;
import CustomTextView.NotoBoldTextView;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.core.app.ActivityCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.net.network.AsyncCall;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;

import app.market.basket.adapter.FixedTabPagerAdapter;
import app.mission.MissionFragment;
import app.util.DebugLog;
import app.util.TrackerHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketFragment extends MissionFragment implements MarketSubCategoryFragment.CategoryListener {

    private ViewPager pager;
    /**
     * Set to true one second after the pages are built.
     */
    private boolean loaded = false;
    // W() 이후 다음 V()에서 하위 화면 갱신을 건너뜀
    private boolean skipResumeRefresh;
    private TextView tabName;
    private ConstraintLayout tabItem;
    private ConstraintLayout tabSelectedLayout;
    private ImageView newIcon;
    private ImageView underline;
    private ImageView moreButton;
    private HorizontalScrollView categoryScroll;
    private LinearLayout categoryContainer;
    private ArrayList<MarketCategory> allCategories;
    private ArrayList<MarketCategory> topCategories;
    private ArrayList<Fragment> fragments;

    private FloatingActionButton floatingButton;
    private AppBarLayout appBar;
    private TextView cartCount;
    private String selectedUppCd = "";
    private String selectedCd = "";
    /**
     * Static, so the name is shared by every instance and outlives the fragment. It holds the
     * label of the tab currently highlighted.
     */
    public static String selectedCategoryName = "";        // 마켓 선택 카테고리 tab 이름

    private FixedTabPagerAdapter pagerAdapter;

    // 카테고리 상품 리스트 콜백
    private OnPositionChangedListener itemListener =

        new OnPositionChangedListener(){

	        // Child lists pass their accumulated scroll offset here, and updateFabVisibility
	        // compares it with 200.
	        @Override
	        public void onPositionChanged(int position) {
		        updateFabVisibility(position);
	        }
        };

    public static String lastSelectedCode = "";

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// Clearing the bundle after the super call discards everything just saved, so nothing from
		// this fragment is restored when it is recreated.
		savedInstanceState.clear();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_market, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	// 초기화 설정
	private void bindViews(View view) {

		cartCount = view.findViewById(R.id.cart_cnt);

		view.findViewById(R.id.cart_view)
				.setOnClickListener(new MarketBasketClickListener(this));

		// 검색 layout
		view.findViewById(R.id.search_layout)
				.setOnClickListener(new SearchClickListener(this));

		appBar = view.findViewById(R.id.appbar);

		floatingButton = view.findViewById(R.id.floatingButton);
		// The button starts hidden until a child list reports an offset of at least 200.
		hideButton(floatingButton);

		floatingButton.setOnClickListener(new ScrollTopClickListener(this));

		pager = view.findViewById(R.id.pager_search_category);
		moreButton = view.findViewById(R.id.iv_more_3);

		categoryScroll = view.findViewById(R.id.horizontalScrollView);
		categoryScroll.setOnScrollChangeListener(new ScrollVisibilityListener(this));

		categoryContainer = view.findViewById(R.id.horizontalScrollViewItemContainer);

	}


    @Override
    public void onPrepareFragment(final FragmentManager loaderManager) {

	    // GA 마켓 메인 페이지뷰
	    TrackerHelper.sendPageView("마켓메인", "prds");
		loadShoppingCategories(getFragmentManager());
    }

	// 카테고리 불러오기
	private void loadShoppingCategories(final FragmentManager loaderManager) {
		new AsyncCall().enqueue(NetworkModule.encryptBeautyQAPI().shoppingCategoryList(), new MarketCategoryListCallback(this), loaderManager);
	}

	// 카테고리 리스트 set
	void setCategories(List<MarketCategory> categories) {

		// The whole build runs in one try block; any exception sends the user to SplashActivity
		// with a deep-link URI and finishes the activity's task affinity.
		try {
			allCategories = new ArrayList<>();
			// 첫번째 화면에서는 1레벨 카테고리만 출력함.
			topCategories = new ArrayList<>();
			final ArrayList<String> titles = new ArrayList<>();
			// topCategories keeps the level-1 categories in server order, which is also the order
			// of the tab views.
			for (MarketCategory category : categories) {
				allCategories.add(category);
				if(category.level == 1 )
					topCategories.add(category);
			}

			populateTopCategories();

			fragments = new ArrayList<>();
			// Each category yields at most one page, decided in this order: code "00" gets a
			// CategoryProductFragment, "0000001000" a MarketPlanListFragment, "0000002000" a
			// MarketBestFragment (whatever their level), other non-level-1 entries are skipped,
			// and each remaining level-1 entry gets a sub-category or plain category page.
			for (int j = 0; j < allCategories.size(); j++) {

				if(allCategories.get(j).cd.equals("00")) {

					CategoryProductFragment fragment = CategoryProductFragment.newInstance(allCategories.get(j).cd);
					fragment.setParentCallback(itemListener);
					titles.add(allCategories.get(j).cdNm);
					fragments.add(fragment);
					continue;
				}

				if(allCategories.get(j).cd.equals("0000001000")) {

                    MarketPlanListFragment fragment = MarketPlanListFragment.newInstance(allCategories.get(j).cd);
                    fragment.setListener(itemListener);
					titles.add(allCategories.get(j).cdNm);
					fragments.add(fragment);
                    continue;
                }

                if(allCategories.get(j).cd.equals("0000002000")) {

                    MarketBestFragment fragment = MarketBestFragment.newInstance(allCategories.get(j).cd);
                    fragment.setListener(itemListener);
                    titles.add(allCategories.get(j).cdNm);
                    fragments.add(fragment);
                    continue;
                }

				if (allCategories.get(j).level != 1) {
					continue;
				}

				// cates holds the parent first, followed by every level-2 category whose uppCd
				// equals the parent's cd. For example, parent A with children B and C (uppCd A,
				// level 2) gives [A, B, C].
				ArrayList<MarketCategory> cates = new ArrayList<>();
				cates.add(allCategories.get(j));
				for (int i = 0; i < allCategories.size(); i++) {
					String topCode = cates.get(0).cd;
					String parentCode = allCategories.get(i).uppCd;
					int level = allCategories.get(i).level;
					if (topCode.equals(parentCode) && level == 2) {
						cates.add(allCategories.get(i));
					}
				}

				// 선택한 상위 카테고리를 가지고 있는 하위 카테고리가 있는 경우
				if (cates.size() > 1) {

					// More than one entry means children exist, so the page is a sub-category
					// pager given the parent and its children, titled with the parent's name.
					MarketSubCategoryFragment fragment = MarketSubCategoryFragment.newInstance(cates);
					fragment.setPositionChangedListener(itemListener);
					fragment.setCategoryListener(this);

					titles.add(cates.get(0).cdNm);
					fragments.add(fragment);

					// 선택한 상위 카테고리를 가지고 있는 하위 카테고리가 없는 경우
				} else if(cates.size() == 1){

					// With no children, the page is a single category list built from the parent's
					// code, with null and 0 for its other arguments.
					MarketCategoryFragment fragment = MarketCategoryFragment.newInstance(cates.get(0).cd,null, 0);
					fragment.setPositionChangedListener(itemListener);
					titles.add(cates.get(0).cdNm);
					fragments.add(fragment);
				}
			}
			// The offscreen limit equals the page count, so once created every page stays alive
			// and keeps its state while the user swipes.
			pager.setOffscreenPageLimit(fragments.size());

			// titles is filled in step with fragments, so each page's title sits at the same index
			// as the page.
			pagerAdapter = new FixedTabPagerAdapter(getChildFragmentManager(), fragments, titles);

			pager.setAdapter(pagerAdapter);

			MarketFragment.this.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {

					// Every page change hides the floating button by reporting an offset of 0.
					updateFabVisibility(0);

					// All tabs are repainted grey without an underline. Then the tab at the
					// selected page's index is highlighted, its label is stored in
					// selectedCategoryName, and the strip is scrolled to centre it.
					for (int i = 0; i < categoryContainer.getChildCount(); i++) {
						ConstraintLayout view = (ConstraintLayout) categoryContainer.getChildAt(i);
						TextView itemText = view.findViewById(R.id.tv);
						ImageView underline = view.findViewById(R.id.iv_under);
						itemText.setTextColor(Color.parseColor("#cccccc"));
						underline.setVisibility(ImageView.INVISIBLE);

						if (i == position) {
							itemText.setTextColor(Color.parseColor("#333333"));
							underline.setVisibility(ImageView.VISIBLE);
							selectedCategoryName = itemText.getText().toString();
							centerTabInScroll(view);
						}
					}

					DebugLog.log("xxxxxxxxxxxxxxx position  " + position );

					if (pagerAdapter.getCount() > 0) {

						// A sub-category page gets its own showInitialFragment; any other page is
						// cast to MissionFragment, so every page must be one.
						Fragment f = pagerAdapter.getItem(pager.getCurrentItem());
						if (f instanceof MarketSubCategoryFragment) {
							((MarketSubCategoryFragment)f).showInitialFragment();
						}
						else {
							((MissionFragment)f).showInitialFragment();
						}

						hideButton(floatingButton);
					}

				}
			});
			pager.addOnPageChangeListener(new MarketPageChangeListener(this));
			// Posting defers DelayedLoadRunnable until the current main-thread work has finished.
			new Handler().post(new DelayedLoadRunnable(this));

			// Setting the adapter does not fire onPageSelected for the first page, so page 0 is
			// initialised here directly.
			if (pagerAdapter.getCount() > 0) {
				((MissionFragment)((FixedTabPagerAdapter) MarketFragment.this.pager.getAdapter()).getItem(0)).showInitialFragment();
				hideButton(floatingButton);
			}

			// 로딩 대기 대리
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// After 1000 ms the current page is initialised again. This may no longer be
					// page 0 if setCategory or the user moved the pager in the meantime.
					loaded = true;
					if (pagerAdapter.getCount() > 0) {
						((MissionFragment) ((FixedTabPagerAdapter) MarketFragment.this.pager.getAdapter()).getItem(MarketFragment.this.pager.getCurrentItem())).showInitialFragment();
					}
				}
			}, 1000);

			// 오류 발생시 홈으로 이동
		} catch (Exception e) {
			e.printStackTrace();
			// On failure the app is reopened through SplashActivity with this URI, and the current
			// activity's task is finished.
			Intent intent1 = new Intent(BeautyQApp.getInstance().getCurrentActivity(), SplashActivity.class);
			intent1.setData(Uri.parse("counselor://my?viewID=FSHP001"));
			BeautyQApp.getInstance().getCurrentActivity().startActivity(intent1);
			ActivityCompat.finishAffinity(BeautyQApp.getInstance().getCurrentActivity());
		}
	}

	// 상위 카테고리 객체 생성
	private void populateTopCategories() {

		// One tab view is inflated per top-level category, each with its own
		// MarketMainClickListener. The tab fields are overwritten on each pass, so after the loop
		// they refer to the last tab.
		for(int i=0; i<topCategories.size(); i++) {

			tabItem = (ConstraintLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_market_category, null);
			tabSelectedLayout = tabItem.findViewById(R.id.cl);
			tabItem.setOnClickListener(new MarketMainClickListener(this));
			tabName = (NotoBoldTextView) tabItem.findViewById(R.id.tv);
			tabName.setText(topCategories.get(i).cdNm);
			newIcon = tabItem.findViewById(R.id.iv);
			underline = tabItem.findViewById(R.id.iv_under);

			// Only an exact "N" hides the new icon; any other value shows it, and a null value
			// throws inside setCategories' try block.
			if(topCategories.get(i).newIconYn.equals("N"))
				newIcon.setVisibility(View.GONE);
			else
				newIcon.setVisibility(View.VISIBLE);

			// The first tab starts highlighted to match page 0, and a GA click event is sent for
			// it.
			if(i==0) {
				selectedCategoryName = topCategories.get(i).cdNm;
				// GA 1차 카테고리 이벤트
				TrackerHelper.sendClickEvent("마켓메인", "prds", "마켓", "1차 카테고리", topCategories.get(i).cdNm);

				tabName.setTextColor(Color.parseColor("#333333"));
				underline.setVisibility(ImageView.VISIBLE);
			}
			else {
				tabName.setTextColor(Color.parseColor("#cccccc"));
				underline.setVisibility(ImageView.INVISIBLE);
			}

			categoryContainer.addView(tabItem);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        // The cart badge is reloaded on every resume.
        loadCartCount();
        // onStart sets the flag, so a resume that directly follows a start is not forwarded to the
        // current child. The flag clears 500 ms later, so a resume that follows only a pause is
        // forwarded.
        if (!skipResumeRefresh) {
	        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
		        pagerAdapter
				        .getItem(pager.getCurrentItem())
				        .onResume();
	        }
        } else {
	        new Handler().postDelayed(() -> skipResumeRefresh = false, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current child's onPause is called directly, mirroring onResume.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
	        pagerAdapter
			        .getItem(pager.getCurrentItem())
			        .onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        skipResumeRefresh = true;
    }

    private void loadCartCount() {

        // Uses beautyQAPI rather than the encrypted API used for the category lists, and passes no
        // fragment manager.
        new AsyncCall().enqueue(NetworkModule.beautyQAPI().getCartProductCntByCaCustNo(), new CartCountCallback(this));
    }

    // 상단으로 이동
    public void expandAndScrollToTop() {
        // AppBarLayout을 확장
        if (appBar != null) {
            // The app bar is expanded first so the header shows again. The current page's
            // handleBack then scrolls its list to the top, which for CategoryProductFragment is a
            // smooth scroll to row 0.
            appBar.setExpanded(true);
        }

        // 현재 표시된 Fragment의 스크롤을 최상단으로 이동
        try {

            // Any exception here, such as an adapter that is not set or a page that is not a
            // MissionFragment, is printed and ignored.
            if(pager != null) {
                FixedTabPagerAdapter adapter = (FixedTabPagerAdapter) pager.getAdapter();

                if(adapter.getCount() > 0) {
                    MissionFragment fragment = (MissionFragment) adapter.getItem(pager.getCurrentItem());
                    fragment.handleBack();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * scroll visibility
     */
	public void updateFabVisibility(int position) {
		if (floatingButton == null)
			return;
		// 200 is in the units the child reports; for ProductScrollListener that is summed dy. An
		// offset of 150 hides the button and 250 shows it.
		if (position < 200) {
			hideButton(floatingButton);
		} else {
			showButton(floatingButton);
		}
	}

	/**
	 * Selects the tab whose code equals uppCd. If that tab is already current, it also selects cd
	 * inside its sub-category pager. Otherwise it only changes page, and selectedCd is kept for
	 * later use. Empty codes do nothing; a call made before the categories load is applied once
	 * they have loaded.
	 */
	public void setCategory(String uppCd, String cd) {

		if (TextUtils.isEmpty(uppCd) || TextUtils.isEmpty(cd)) {
			return;
		}

		DebugLog.log("xxxxxxxxxx moveMarket  uppCd  " + uppCd + "  cd  " + cd);

		// Both codes are stored before the pager check, so they survive when the categories have
		// not loaded yet.
		selectedUppCd = uppCd;
		selectedCd = cd;

		if (pagerAdapter != null && pagerAdapter.getCount() > 0 && !TextUtils.isEmpty(selectedUppCd) ){

			for (int j = 0; j < topCategories.size(); j++) {

				MarketCategory item = topCategories.get(j);
				DebugLog.log("xxxxxxxxxx" + item.cd + "  " + item.uppCd +
						"  " + item.level + "  selectUppCd = " + selectedUppCd);

				if (selectedUppCd.equals(item.cd)) {

					// The tab code is cleared as soon as it matches, so it is acted on only once.
					selectedUppCd = "";

					// The sub-category is applied directly only when the matching tab is already
					// showing.
					if (pager.getCurrentItem() == j) {
						DebugLog.log("xxxxxxxxxx setSelectCd 2 " + selectedCd + "  " + MarketFragment.class.toString());
						MissionFragment f = (MissionFragment)((FixedTabPagerAdapter) pager.getAdapter()).getItem(j);
						if (f instanceof MarketSubCategoryFragment && !TextUtils.isEmpty(selectedCd)) {
							((MarketSubCategoryFragment)f).selectCategory(selectedCd);
							selectedCd = "";
						}
					} else {
						// Changing the page fires onPageSelected, which highlights and centres the
						// matching tab.
						pager.setCurrentItem(j);
					}

					break;
				}
			}
		}
	}

	/**
	 * The pager's width is used as the visible width of the tab strip. Example: width 1080, tab
	 * left 900 and tab width 200 give 900 - 540 + 100 = 460, which puts the tab centre at 1000 -
	 * 460 = 540, the middle of the strip.
	 */
	void centerTabInScroll(View tab) {
		// ViewPager의 width를 얻습니다.

		int scrollViewWidth = pager.getWidth();
		// 특정 item 부터의 거리
		int itemLeft = tab.getLeft();
		// item의 중앙값
		int itemCenter = tab.getWidth() / 2;

		// 중앙에 위치 시키게 되는 scroll 위치값 구하기
		int scrollTo = itemLeft - (scrollViewWidth / 2) + itemCenter;

		categoryScroll.smoothScrollTo(scrollTo, 0);
	}

	/**
	 * Finds the tapped view among the strip's children and switches to the page at the same index.
	 * Returns false when the view is not in the strip.
	 */
	boolean selectTabView(View targetView) {
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            View tabView = categoryContainer.getChildAt(i);
            if (tabView instanceof ConstraintLayout && tabView.equals(targetView)) {
                pager.setCurrentItem(i, true);
                centerTabInScroll(tabView);
                return true;
            }
        }
        return false;
    }

	/**
	 * Static accessors give the helper listener classes in this package access to private fields.
	 */
	public static TextView getCartCount(MarketFragment fragment) {
		return fragment.cartCount;
	}

	public static ArrayList<MarketCategory> getTopCategories(MarketFragment fragment) {
		return fragment.topCategories;
	}

	public static LinearLayout getCategoryContainer(MarketFragment fragment) {
		return fragment.categoryContainer;
	}

	public static ViewPager getPager(MarketFragment fragment) {
		return fragment.pager;
	}

	public static HorizontalScrollView getCategoryScroll(MarketFragment fragment) {
		return fragment.categoryScroll;
	}

	public static ImageView getMoreButton(MarketFragment fragment) {
		return fragment.moreButton;
	}

	public static String getSelectedUppCd(MarketFragment fragment) {
		return fragment.selectedUppCd;
	}

	public static String getSelectedCd(MarketFragment fragment) {
		return fragment.selectedCd;
	}

	public static void setSelectedCd(MarketFragment fragment, String cd) {
		fragment.selectedCd = cd;
	}

}
