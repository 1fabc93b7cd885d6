/*
 * Keeps the rolling banner's counter label in step with the pager. On each page selection it
 * writes the one-based page number over the banner count, so page index 2 of 5 shows "3 / 5"; the
 * scroll callbacks do nothing.
 */
package app.market.viewholder;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

//롤링배너 페이지 변경 리스너
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final RollingBannerViewHolder holder;
    public final List banners;

    public PageChangeListener(RollingBannerViewHolder holder, List banners) {
        this.holder = holder;
        this.banners = banners;
    }

    @Override
    public void onPageSelected(int position) {
        RollingBannerViewHolder.getIndicator(this.holder).setText((position + 1) + " / " + this.banners.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
