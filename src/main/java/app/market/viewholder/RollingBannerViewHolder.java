/*
 * Shows a row of promotional banners in a ViewPager with a page counter. bind() builds a
 * BannerPagerAdapter over the given banners, sets the counter to the first page and registers a
 * PageChangeListener that updates it. The adapter inflates a page for each position on demand,
 * loads the image with Glide and attaches a BannerClickListener. When the banner carries a
 * reservation id, it also fills a type label from the gripMini response. bind() must run before
 * any page is built, since it supplies the context and the adapter.
 */
package app.market.viewholder;

import com.bumptech.glide.request.RequestOptions;
import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.adapter.reward.ViewPagerCarouselView;
import com.galvetia.parecis.amore.obvora.net.parse.Banner;
import com.galvetia.parecis.amore.obvora.net.parse.gripmini.ResponseGripMini;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;

import com.bumptech.glide.Glide;

import app.util.ReservationLoader;

import io.ralvotro.mpm.IMQAMpmAgent;

import java.util.ArrayList;
import java.util.List;

public class RollingBannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ViewPager bannerPager;
    public NotoMediumTextView indicatorText;
    public BannerPagerAdapter pagerAdapter;

    public Context context;
    public List<Banner> banners = new ArrayList<>();
    public List<String> labels = new ArrayList<>();

    public RollingBannerViewHolder(View view) {
        super(view);
        bannerPager = (ViewPager) view.findViewById(R.id.bannerLayout);
        indicatorText = (NotoMediumTextView) view.findViewById(R.id.indicator);
    }

    /**
     * Static accessor through which PageChangeListener reaches the counter label.
     */
    public static NotoMediumTextView getIndicator(RollingBannerViewHolder holder) {
        return holder.indicatorText;
    }

    /**
     * Only brackets an empty span with the monitoring agent's events; taps on banner images go to
     * each image's own BannerClickListener.
     */
    @Override
    public void onClick(View view) {
        IMQAMpmAgent.getInstance().startEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketRollingBanner", "onClick");
        IMQAMpmAgent.getInstance().endEvent("com/galvetia/parecis/amore/obvora/adapter/market/viewholder/ViewHolderMarketRollingBanner", "onClick");
    }

    public static RollingBannerViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_type_rollingbanner, parent, false);
        return new RollingBannerViewHolder(view);
    }

    /**
     * banners must not be null, because its size is read here and in the adapter; an empty list
     * gives a "1 / 0" label and a pager with no pages.
     */
    public void bind(Context context, List<Banner> banners, ResponseGripMini gripMini) {
        this.context = context;
        pagerAdapter = new BannerPagerAdapter(this.context, banners, true, gripMini);
        bannerPager.setAdapter(pagerAdapter);

        indicatorText.setText("1 / " + banners.size());
        bannerPager.addOnPageChangeListener(new PageChangeListener(this, banners));
    }

    /**
     * Pages are inflated in instantiateItem() and removed in destroyItem(), so page views are not
     * reused between visits.
     */
    public class BannerPagerAdapter extends PagerAdapter {
        public ViewPagerCarouselView[] arr_carouselview;
        public Context context;
        public List<Banner> banners;
        public boolean looping = true;
        public ResponseGripMini gripMini;

        public BannerPagerAdapter(Context context, List<Banner> banners, boolean loop, ResponseGripMini gripMini) {
            this.context = context;
            this.banners = banners;
            this.gripMini = gripMini;
            arr_carouselview = new ViewPagerCarouselView[this.banners.size()];
        }

        /**
         * Static accessor through which BannerClickListener gets the context used to open a
         * banner.
         */
        public static Context getContext(BannerPagerAdapter adapter) {
            return adapter.context;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem() returns the page view itself as the key, so a reference comparison
            // is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View pager = inflater.inflate(R.layout.reward_main_type_rollingbanner_item, container, false);
            ImageView bannerImg = (ImageView) pager.findViewById(R.id.img_banner);
            TextView tv_type = (TextView) pager.findViewById(R.id.tv_type);

            // Every entry must really be a PrdBannerDTO; any other Banner type fails this cast
            // with a ClassCastException.
            PrdBannerDTO dto = (PrdBannerDTO) this.banners.get(position);
            //리스너 연결
            bannerImg.setOnClickListener(new BannerClickListener(this, dto));

            //배너 이미지 삽입
            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_big_01);

            Glide.with(context).load(dto.bnrImgUrl).apply(options).into(bannerImg);

            // Banners without a reservation id hide the type label; otherwise ReservationLoader
            // fills it using that id and the shared gripMini response.
            if (TextUtils.isEmpty(dto.gripRsvtId))
                tv_type.setVisibility(View.GONE);
            else {
                ReservationLoader.loadReservations(tv_type, dto.gripRsvtId, gripMini);
            }

            // The page has to be in the container before it is returned, because ViewPager expects
            // instantiateItem() to attach the view itself.
            container.addView(pager);

            return pager;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem() added and returned, so it can be
            // removed directly.
            container.removeView((View) object);
        }
    }
}
