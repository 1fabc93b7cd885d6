/*
 * Shows a titled, horizontally paged section with a more button. The caller supplies an
 * OnMoreClickListener at creation, and it stays fixed for the holder's life. Each bind builds a
 * new ScrollerAdapter, sets the pager's transformer, scale and padding, and wires the more button
 * to a ScrollerClickListener. That listener carries a placeholder view whose id marks the section.
 * ScrollerClickListener and ScrollerPageTransformer read the listener, pager and adapter through
 * the static getters.
 */
package app.reward.viewholder;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reward.adapter.ScrollerAdapter;
import app.util.AppUtils;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.HeightWrappingViewPager;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ExhibitionCornerDetailDTO;

import java.util.ArrayList;
import java.util.List;

public class ScrollerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every more-button tap, from any bind, is sent to this listener.
     */
    public final OnMoreClickListener clickListener;
    public Context context;
    public List<ExhibitionCornerDetailDTO> items = new ArrayList<>();
    public HeightWrappingViewPager pager;
    public ScrollerAdapter scrollerAdapter;
    public final NotoMediumTextView moreButton;
    public final NotoBoldTextView titleView;

    public ScrollerViewHolder(View view, OnMoreClickListener onMoreClickListener) {
        super(view);
        this.clickListener = onMoreClickListener;
        this.pager = (HeightWrappingViewPager) view.findViewById(R.id.bannerLayout);

        // The title id comes from a different R class than the other ids.
        this.titleView = (NotoBoldTextView) view.findViewById(com.elvelia.and.base.R.id.title);
        this.moreButton = (NotoMediumTextView) view.findViewById(R.id.btn_more);
    }

    public static OnMoreClickListener getClickListener(ScrollerViewHolder holder) {
        return holder.clickListener;
    }

    public static HeightWrappingViewPager getPager(ScrollerViewHolder holder) {
        return holder.pager;
    }

    /**
     * Null until the first bind. bindScroller assigns it before installing the page transformer,
     * which reads it.
     */
    public static ScrollerAdapter getScrollerAdapter(ScrollerViewHolder holder) {
        return holder.scrollerAdapter;
    }

    public static ScrollerViewHolder createScrollerViewHolder(ViewGroup viewGroup, OnMoreClickListener onMoreClickListener) {
        return new ScrollerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reward_main_type_scroller, viewGroup, false), onMoreClickListener);
    }

    /**
     * viewType picks both the more-button id and the adapter's mode.
     */
    public void bindScroller(Context context, List<ExhibitionCornerDetailDTO> list, int viewType, String title) {
        this.context = context;
        // The id of this placeholder view tells the listener which section's "more" button was tapped.
        View view = new View(context);
        // viewType 7 gives the market id and 14 the contents id. Any other type leaves the
        // placeholder without an id.
        if (viewType != 7) {
            if (viewType == 14) {
                view.setId(R.id.contents_button);
            }
        } else {
            view.setId(R.id.market_button);
        }
        this.moreButton.setOnClickListener(new ScrollerClickListener(this, view));
        this.titleView.setText(title);
        // A new adapter is built on every bind, so the pager never reuses an adapter from a
        // previous bind.
        this.scrollerAdapter = new ScrollerAdapter(this.context, list, true, viewType);
        this.pager.setAdapter(this.scrollerAdapter);
        // Keeps every page loaded; with 5 items the limit is 5.
        this.pager.setOffscreenPageLimit(list.size());
        this.pager.setPageTransformer(false, new ScrollerPageTransformer(this));
        this.pager.setScale(0.644f);
        // Adds 12 dp of horizontal padding on each side, converted to pixels for the device.
        this.pager.setPaddingRelative(AppUtils.dpToPx(12), 0, AppUtils.dpToPx(12), 0);
        this.pager.measure(-1, -2);
        // A single page cannot be swiped, while two or more can. The flag is set on every bind
        // because a reused holder may carry the previous state.
        if (list.size() == 1) {
            this.pager.setScrollEnabled(false);
        } else {
            this.pager.setScrollEnabled(true);
        }
    }

    /**
     * Receives the placeholder view, whose id names the section or is absent for other view types.
     */
    public interface OnMoreClickListener {
        void onMoreClick(View view);
    }
}
