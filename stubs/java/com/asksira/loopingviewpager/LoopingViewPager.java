package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for LoopingViewPager (asksira, not served by the registry): a ViewPager that, with an
 * infinite LoopingPagerAdapter, starts on the first real page and, when a swipe settles on one of
 * the two edge pages, moves without animation to the page showing the same item.
 */
public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        this(context, null);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        // The library's own XML attributes and auto-scroll are not read here, only ViewPager's.
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromEdge();
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LoopingPagerAdapter && ((LoopingPagerAdapter<?>) adapter).isInfinite()
                && adapter.getCount() > 2) {
            setCurrentItem(1, false);
        }
    }

    private void jumpFromEdge() {
        if (!(getAdapter() instanceof LoopingPagerAdapter)) {
            return;
        }
        LoopingPagerAdapter<?> adapter = (LoopingPagerAdapter<?>) getAdapter();
        if (!adapter.isInfinite() || adapter.getCount() <= 2) {
            return;
        }
        int position = getCurrentItem();
        if (position == 0 || position == adapter.getCount() - 1) {
            setCurrentItem(adapter.getListPosition(position) + 1, false);
        }
    }
}
