/*
 * Keeps a banner header in step with its pager: on each page selection it moves the holder's
 * indicator and copies that banner's two title strings into the holder's title and subtitle views.
 * Scrolling callbacks are ignored.
 */
package app.reward.viewholder;

import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.List;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MainBannerViewHolder holder;
    private final List banners;

    public BannerPageChangeListener(MainBannerViewHolder holder, List banners) {
        this.holder = holder;
        this.banners = banners;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are offset by one, so page p in 1..size shows list entry p-1 (page 1 gives entry
        // 0). Page 0, or any page past the end, falls back to entry 0.
        if(position > 0 && position <= banners.size()) {

            holder.getIndicator().setSelection(position - 1);
            holder.getTitleText().setText(((ExhibitionCornerDetailDTO)banners.get(position -1)).getBannerDTO().banrTtl1);
            holder.getSubTitleText().setText(((ExhibitionCornerDetailDTO)banners.get(position -1)).getBannerDTO().banrTtl2);
        } else {
            // The fallback reads entry 0, so the list must hold at least one banner.
            holder.getIndicator().setSelection(0);
            holder.getTitleText().setText(((ExhibitionCornerDetailDTO)banners.get(0)).getBannerDTO().banrTtl1);
            holder.getSubTitleText().setText(((ExhibitionCornerDetailDTO)banners.get(0)).getBannerDTO().banrTtl2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
