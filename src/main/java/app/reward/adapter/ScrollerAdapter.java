/*
 * Supplies horizontally scrolling pages for a ViewPager, one per ExhibitionCornerDetailDTO, in one
 * of two modes fixed at construction by displayType. instantiateItem inflates one shared layout,
 * shows either the product or the content description block, fills it from the item's product or
 * content DTO and attaches a ProductClickListener or ContentClickListener, which reach back
 * through the static getContext. Each page view is also its own key for isViewFromObject and
 * destroyItem.
 */
package app.reward.adapter;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AppUtils;
import app.util.FormatUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.adapter.reward.ViewPagerCarouselView;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseContentsDTO;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseProductDTO;

import java.util.List;

public class ScrollerAdapter extends PagerAdapter {
    public final Context context;
    public List<ExhibitionCornerDetailDTO> items;
    public ViewPagerCarouselView[] carouselViews;
    public final int displayType;
    public boolean looping = true;

    public ScrollerAdapter(Context context, List<ExhibitionCornerDetailDTO> boardList, boolean looping, int displayType) {
        this.context = context;
        this.items = boardList;

        // instantiateItem stores each page's carousel view at its position, which must be below
        // this size taken from the constructor's list.
        this.carouselViews = new ViewPagerCarouselView[this.items.size()];
        this.displayType = displayType;
    }

    public static Context getContext(ScrollerAdapter rewardScrollerAdapter) {
        return rewardScrollerAdapter.context;
    }

    @Override
    public float getPageWidth(int arg2) {
        return 0.711f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater infl = (LayoutInflater) this.context.getSystemService("layout_inflater");
        View view = infl.inflate(R.layout.reward_main_type_scroller_item, container, false);
        ConstraintLayout scrollerContainer = view.findViewById(R.id.scroller_container);
        ImageView scrollerImg = (ImageView) view.findViewById(R.id.imageView);
        // These casts require the layout to declare these views with the Noto text view classes;
        // the title id comes from a different R class than the other ids.
        TextView title1 = (NotoMediumTextView) view.findViewById(com.elvelia.and.base.R.id.title);
        TextView price = (NotoBoldTextView) view.findViewById(R.id.price);
        TextView priceUnit = (NotoBoldTextView) view.findViewById(R.id.price_unit);
        TextView discount = (NotoBoldTextView) view.findViewById(R.id.discount);
        LinearLayout marketDescription = view.findViewById(R.id.description_market);
        LinearLayout contentsDescription = view.findViewById(R.id.description_contents);
        TextView title2 = (NotoMediumTextView) view.findViewById(R.id.txt_contents_reference);
        TextView viewCount = (NotoMediumTextView) view.findViewById(R.id.contents_view_cnt);
        TextView commentCnt = (NotoMediumTextView) view.findViewById(R.id.contents_reply_cnt);
        ExhibitionCornerDetailDTO item = items.get(position);
        // 14: 콘텐츠, 7: 상품
        switch (displayType) {
            // Without a content DTO the content block stays visible but unfilled and the page gets
            // no click listener.
            case 14:
                marketDescription.setVisibility(View.GONE);
                contentsDescription.setVisibility(View.VISIBLE);

                if (item.getContentsDTO() != null) {
                    ResponseContentsDTO contentsDTO = item.getContentsDTO();

                    Glide.with(this.context).load(contentsDTO.bigImgUrl).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(scrollerImg);
                    title1.setText(contentsDTO.cntsNm);
                    title2.setText(contentsDTO.cntsOrigCdNm);
                    viewCount.setText(AppUtils.formatNumber(contentsDTO.cntsViews));
                    commentCnt.setText(AppUtils.formatNumberString(contentsDTO.commentCnt));
                    scrollerContainer.setOnClickListener(new ContentClickListener(this, contentsDTO));
                }
                break;
            case 7:
                marketDescription.setVisibility(View.VISIBLE);
                contentsDescription.setVisibility(View.GONE);

                if (item.getProductDTO() != null) {
                    ResponseProductDTO productDTO = item.getProductDTO();

                    title1.setText(productDTO.prdNm);

                    // The flag must be non-null, since equals is called on it. "N" shows salPrc
                    // with 원 as the unit; any other value shows pntUseSalAmt as a string with P.
                    if (productDTO.pntXchPrusPrdYn.equals("N")) {
                        price.setText(AppUtils.formatNumber(productDTO.salPrc));
                        priceUnit.setText("원");
                    } else {
                        price.setText(AppUtils.formatNumberString(productDTO.pntUseSalAmt));
                        priceUnit.setText("P");
                    }

                    // The rate text is always set, but shown only when it is above zero and the
                    // flag is "N", that is when the price shown is salPrc; a rate of 0 or a points
                    // price hides it.
                    int discountRate = FormatUtils.toPercent(productDTO.salPrc, productDTO.lprcAmt);
                    discount.setText(discountRate + "%");

                    if (discountRate > 0 && productDTO.pntXchPrusPrdYn.equals("N")) {

                        discount.setVisibility(View.VISIBLE);

                    } else {
                        discount.setVisibility(View.GONE);
                    }

                    Glide.with(this.context).load(productDTO.rprsImg).apply(new RequestOptions().placeholder(R.drawable.img_big_01)).into(scrollerImg);

                    scrollerContainer.setOnClickListener(new ProductClickListener(this, productDTO));

                }
                break;
        }


        // Runs for every displayType, including values other than 7 and 14, which bind nothing
        // else. setWillNotDraw(false) makes Android call this view's onDraw, which is skipped for
        // views flagged willNotDraw, as ViewGroups are by default.
        this.carouselViews[position] = (ViewPagerCarouselView) view.findViewById(R.id.root_container);
        this.carouselViews[position].setWillNotDraw(false);
        // The page must be added to the container here because ViewPager leaves that to
        // instantiateItem.
        container.addView(view);


        return view;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
