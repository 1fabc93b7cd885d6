/*
 * A row holding a looping banner pager, a page indicator and a title pair. bind shows the first
 * banner's titles, installs the pager adapter, sets up one indicator dot per banner, and registers
 * a listener that updates the titles and indicator on page changes. It then gives the pager a
 * negative page margin from computePageMargin, which reads the context that bind stores first.
 */
package app.reward.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reward.adapter.MainBannerPagerAdapter;
import app.util.AppUtils;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.indicator.ViewPagerIndicatorView;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.List;

public class MainBannerViewHolder extends RecyclerView.ViewHolder{

    private final LoopingViewPager bannerPager;
    private final ViewPagerIndicatorView indicator;

    private Context context;
    private TextView titleText;
    private TextView subTitleText;

    public MainBannerViewHolder(View view ){
        super(view);
        bannerPager  = view.findViewById(R.id.viewpager);
        indicator = view.findViewById(R.id.indicator_item_detail_image) ;
        titleText     = view.findViewById( com.elvelia.and.base.R.id.title );
        subTitleText     = view.findViewById( R.id.sub_title );
    }

    public ViewPagerIndicatorView getIndicator() {
        return indicator;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getSubTitleText() {
        return subTitleText;
    }

    /**
     * Returns the width left after a 70.555% item and an 8.055% left padding. For 1080 px that is
     * 1080 - 761.994 - 86.994 = 231.012, truncated to 231.
     */
    private int computePageMargin() {
        int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

        float itemWidth    = (float) (displayWidth * 0.70555);
        double leftPadding  = displayWidth * 0.08055;
        double pageMargin = displayWidth - itemWidth - leftPadding;

        return (int)pageMargin;
    }

    public static MainBannerViewHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_main_type_mainbanner, parent, false);
        return new MainBannerViewHolder(view);
    }

    public void bind(Context context, List<ExhibitionCornerDetailDTO> list) {
        // Stored before computePageMargin runs below, which reads it.
        this.context = context;

        // Reads entry 0, so the list must not be empty.
        titleText.setText(list.get(0).getBannerDTO().banrTtl1);
        subTitleText.setText(list.get(0).getBannerDTO().banrTtl2);

        MainBannerPagerAdapter bannerAdapter    = new MainBannerPagerAdapter(this.context, list, true);
        bannerPager.setAdapter(bannerAdapter);
        // The dots are 6 dp, converted to pixels, and the first one is selected to match the
        // titles just set.
        indicator.setup(list.size(), R.drawable.main_indicator_cccc, R.drawable.main_indicator_3333, AppUtils.dpToPx(6) );
        indicator.setSelection( 0 );

        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this, list));

        bannerPager.setOffscreenPageLimit(4);

        // The margin is negated so pages overlap by that amount instead of being spaced apart.
        bannerPager.setPageMargin(-computePageMargin());
    }
}
