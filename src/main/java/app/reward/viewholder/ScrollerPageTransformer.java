/*
 * Shifts every page of the scroller pager by one pixel or none, based only on the pager's current
 * item. Each page's own position is ignored.
 */
package app.reward.viewholder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScrollerPageTransformer implements ViewPager.PageTransformer {
    public final ScrollerViewHolder holder;

    public ScrollerPageTransformer(ScrollerViewHolder scrollerViewHolder) {
        this.holder = scrollerViewHolder;
    }

    @Override
    public void transformPage(View view, float position) {
        // On item 0 every page moves right by 1. With exactly two pages and item 1 selected, every
        // page moves left by 1. Any other case resets pages to 0.
        if (ScrollerViewHolder.getPager(this.holder).getCurrentItem() == 0) {
            view.setTranslationX(1.0f);
        } else if (ScrollerViewHolder.getScrollerAdapter(this.holder).getCount() == 2 && ScrollerViewHolder.getPager(this.holder).getCurrentItem() == ScrollerViewHolder.getScrollerAdapter(this.holder).getCount() - 1) {
            view.setTranslationX(-1.0f);
        } else {
            view.setTranslationX(0.0f);
        }
    }
}
