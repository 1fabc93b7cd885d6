/*
 * Reacts to ViewPager page selection on the market screen. It restyles the category tab row so
 * that only the tab at the selected position is dark with its check icon shown. It also stores
 * that category's name in a static field and sends a tracking event. It then fetches the page
 * fragment from the pager's adapter and, depending on its concrete type, passes a scroll offset or
 * an item count to updateFabVisibility. For the sub-category page it also marks the category
 * loaded and applies, then clears, any pending selected code held by MarketFragment.
 */
package app.market.fragment;

import CustomTextView.NotoBoldTextView;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.market.basket.adapter.FixedTabPagerAdapter;
import app.mission.MissionFragment;
import app.util.DebugLog;
import app.util.TrackerHelper;

import com.galvetia.parecis.amore.obvora.net.parse.market.MarketCategory;

/**
 * 마켓 페이지 변경 리스너
 */
public class MarketPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MarketFragment marketFragment;


    /**
     * 생성자
     */
    public MarketPageChangeListener(MarketFragment marketFragment) {
        this.marketFragment = marketFragment;
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // 선택된 페이지의 카테고리 탭만 강조 표시
        for (int i = 0; i < MarketFragment.getTopCategories(marketFragment).size(); i++) {
            // Assumes the container has one child per top category in the same order, each
            // wrapping a layout with the text at index 0 and the check image at index 2; any other
            // structure fails on a cast or a null child.
            ConstraintLayout categoryLayout = (ConstraintLayout)MarketFragment.getCategoryContainer(marketFragment).getChildAt(i);
            ConstraintLayout contentLayout = (ConstraintLayout)categoryLayout.getChildAt(0);
            NotoBoldTextView categoryText = (NotoBoldTextView)contentLayout.getChildAt(0);
            ImageView checkImage = (ImageView)contentLayout.getChildAt(2);

            if (i == position) {
                // Static field, so the last selected name is shared by every MarketFragment
                // instance rather than held per fragment.
                MarketFragment.selectedCategoryName = ((MarketCategory)MarketFragment.getTopCategories(marketFragment).get(i)).cdNm;

                TrackerHelper.sendBannerClick("마켓메인",  "마켓", "1차 카테고리", ((MarketCategory)MarketFragment.getTopCategories(marketFragment).get(i)).cdNm);

                categoryText.setTextColor(Color.parseColor("#333333"));
                checkImage.setVisibility(View.VISIBLE);
                // Only the selected tab is scrolled toward the center; the others just change
                // colour and hide their check.
                marketFragment.centerTabInScroll(categoryLayout);
            } else {
                categoryText.setTextColor(Color.parseColor("#cccccc"));
                checkImage.setVisibility(View.INVISIBLE);
            }
        }

        FixedTabPagerAdapter pagerAdapter = ((FixedTabPagerAdapter)MarketFragment.getPager(marketFragment).getAdapter());

        // Cast happens before the instanceof checks, so every page the adapter returns must be a
        // MissionFragment.
        MissionFragment fragment = (MissionFragment)pagerAdapter.getItem(position);
        fragment.showInitialFragment();

        if (fragment instanceof CategoryProductFragment) {
            // Each branch feeds a different measure to updateFabVisibility: scroll offset here,
            // scrollY below, item count for the category page.
            marketFragment.updateFabVisibility(((CategoryProductFragment)fragment).getScrollOffset());
        } else if (fragment instanceof MarketSubCategoryFragment) {
            marketFragment.updateFabVisibility(((MarketSubCategoryFragment)fragment).getScrollY());

            MarketSubCategoryFragment subCategoryFragment = (MarketSubCategoryFragment)fragment;
            // Takes the code from the top category at the same index as the page, so page order
            // must match category order.
            subCategoryFragment.setCategoryLoaded(((MarketCategory)MarketFragment.getTopCategories(marketFragment).get(position)).cd, true);

            DebugLog.log("xxxxxxxxxx setSelectCd 2 " + MarketFragment.getSelectedCd(marketFragment)+"  " + MarketPageChangeListener.class.toString());


            // 선택된 카테고리가 있다면 해당 카테고리로 이동
            if (!TextUtils.isEmpty(MarketFragment.getSelectedCd(marketFragment))) {
                // The pending code is used once and then reset to an empty string, so selecting
                // this page again does not re-apply it; isEmpty treats null and "" alike.
                subCategoryFragment.selectCategory(MarketFragment.getSelectedCd(marketFragment));
                MarketFragment.setSelectedCd(marketFragment, "");
            }
        } else if (fragment instanceof MarketCategoryFragment) {
            marketFragment.updateFabVisibility(((MarketCategoryFragment)fragment).getItemCount());
            DebugLog.log("xxxxxxxxxx setSelectCd 3 " + MarketFragment.getSelectedCd(marketFragment)+"  " + MarketPageChangeListener.class.toString());
        }
    }

    /**
     * No-op; only the final selection matters here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {}
}
