package app.reward.viewholder;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Keeps the "current / total" indicator in step with the banner pager.
 */
public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final RollingBannerViewHolder holder;
    public final List list;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public PageIndicatorListener(RollingBannerViewHolder rollingBannerViewHolder, List list) {
        this.holder = rollingBannerViewHolder;
        this.list = list;
    }

    /**
     * position is zero-based, so page 0 of 3 shows "1 / 3". The total is the size of the list captured at
     * bind time.
     */
    @Override
    public void onPageSelected(int position) {
        RollingBannerViewHolder.getIndicatorView(this.holder).setText((position + 1) + " / " + this.list.size());
    }
}
