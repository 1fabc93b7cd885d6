/*
 * Feeds ExhibitionCornerDetailDTO banners to a looping carousel: the library calls inflateView for
 * a fresh page view and bindView to fill it, where each banner image gets its Glide-loaded picture
 * and a MainBannerClickListener. The static getters give that listener the adapter's context and
 * item list. The page-change callbacks are implemented but do nothing.
 */
package app.reward.adapter;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingPagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.adapter.reward.ViewPagerCarouselView;
import com.galvetia.parecis.amore.obvora.net.parse.market.model.PrdBannerDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.List;

public class MainBannerPagerAdapter extends LoopingPagerAdapter<ExhibitionCornerDetailDTO> implements ViewPager.OnPageChangeListener {
    public Context context;
    public ViewPagerCarouselView[] carouselViews;

    public List<ExhibitionCornerDetailDTO> items;


    public MainBannerPagerAdapter(Context context, List<ExhibitionCornerDetailDTO> boardList, boolean looping) {
        super(context, boardList, looping);

        items = boardList;
        this.context = context;

        // Sized once from the list given to the constructor; bindView stores into it by position,
        // so positions must stay below that size.
        carouselViews = new ViewPagerCarouselView[items.size()];
    }

    public static Context getContext(MainBannerPagerAdapter adapter) {
        return adapter.context;
    }

    public static List getItems(MainBannerPagerAdapter adapter) {
        return adapter.items;
    }

    @Override
    public View inflateView(int position, ViewGroup container, int count) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_carousel, container, false);

        return view;
    }

    @Override
    public void bindView(View view, int position, int count) {
        // The image view is cast to CircleImageView, so the item_carousel layout must declare that
        // class for this id.
        ImageView bannerImg = (CircleImageView) view.findViewById(R.id.image_carousel_image);
        ExhibitionCornerDetailDTO bannerItem = items.get(position);

        // Items without a banner get no click listener and no image load, leaving the layout's own
        // image in place, but the carousel view below is still configured.
        if (bannerItem.getBannerDTO() != null) {
            PrdBannerDTO banner = bannerItem.getBannerDTO();
            bannerImg.setOnClickListener(new MainBannerClickListener(this, banner, position));

        /* 배너 이미지 로딩 */
            Glide.with(context).load(banner.bnrImgUrl).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(bannerImg);
        }

        carouselViews[position] = (ViewPagerCarouselView) view.findViewById(R.id.root_container);
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // configure is called on every bound page, banner or not, with the same fixed arguments.
        carouselViews[position].configure((float) 0.70555f, -1, 0);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
