/*
 * Supplies pages for a ViewPager of rolling banners, one page per ExhibitionCornerDetailDTO.
 * instantiateItem inflates a page, loads the banner image, wires a RollingBannerClickListener and
 * fills or hides a reservation label using the shared gripMini data. The returned view doubles as
 * the page key, which isViewFromObject and destroyItem rely on.
 */
package app.reward.adapter;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ReservationLoader;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.adapter.reward.ViewPagerCarouselView;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.List;

public class RollingBannerAdapter extends PagerAdapter {
    public final Context context;
    public List<ExhibitionCornerDetailDTO> items;
    public ViewPagerCarouselView[] carouselViews;
    public boolean looping = true;
    public ResponseGripMini gripMini;

    public RollingBannerAdapter(Context context, List boardList, boolean looping, ResponseGripMini gripMini) {
        this.context = context;
        this.items = boardList;
        this.gripMini = gripMini;

        this.carouselViews = new ViewPagerCarouselView[this.items.size()];

    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public static Context getContext(RollingBannerAdapter rollingBannerAdapter) {
        return rollingBannerAdapter.context;
    }

    public List<ExhibitionCornerDetailDTO> getItems() {
        return this.items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this returns the
        // context's LayoutInflater.
        LayoutInflater infl = (LayoutInflater) this.context.getSystemService("layout_inflater");

        View view = infl.inflate(R.layout.reward_main_type_rollingbanner_item, container, false);
        ImageView bannerImg = (ImageView) view.findViewById(R.id.img_banner);
        TextView reservationTypeTV = (TextView) view.findViewById(R.id.tv_type);

        ExhibitionCornerDetailDTO item = this.items.get(position);
        PrdBannerDTO banner;
        // When the item has no banner nothing is bound: no click, no image load, and the
        // reservation label keeps the visibility set in the layout.
        if (item.getBannerDTO() != null) {
            banner = item.getBannerDTO();

            bannerImg.setOnClickListener(new RollingBannerClickListener(this, banner));

            /* 배너 이미지 로딩 */
            Glide.with(this.context).load(banner.bnrImgUrl).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(bannerImg);

            // TextUtils.isEmpty is true for null as well as "", so a banner with no reservation id
            // hides the label; otherwise ReservationLoader fills it from the id and gripMini.
            if (TextUtils.isEmpty(banner.gripRsvtId)) {
                reservationTypeTV.setVisibility(View.GONE);
            } else {
                ReservationLoader.loadReservations(reservationTypeTV, banner.gripRsvtId, gripMini);
            }
        }

        // The page must be added to the container here, because ViewPager leaves adding it to
        // instantiateItem.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == o;
    }
}
