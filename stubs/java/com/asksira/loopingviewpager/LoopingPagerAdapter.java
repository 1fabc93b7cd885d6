package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Stand-in for LoopingViewPager's adapter (asksira, not served by the registry). When infinite,
 * the pager holds two more pages than the list: page 0 shows the last item and page size+1 the
 * first, so LoopingViewPager can jump from either edge to its twin.
 */
public abstract class LoopingPagerAdapter<T> extends PagerAdapter {

    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** The list position that a pager position shows. */
    public int getListPosition(int position) {
        int size = getListCount();
        if (!isInfinite || size == 0) {
            return position;
        }
        if (position == 0) {
            return size - 1;
        }
        if (position == size + 1) {
            return 0;
        }
        return position - 1;
    }

    public boolean isInfinite() {
        return isInfinite;
    }

    @Override
    public int getCount() {
        int size = getListCount();
        return isInfinite && size > 0 ? size + 2 : size;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        // Always view type 0 here; the library asks getItemViewType for the list position.
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
