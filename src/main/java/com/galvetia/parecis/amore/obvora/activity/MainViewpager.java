package com.galvetia.parecis.amore.obvora.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages by touch only while pagingEnabled is true. Otherwise it neither
 * intercepts nor consumes touches, so they pass on to children and parents.
 */
public class MainViewpager extends ViewPager {

    public boolean pagingEnabled = false;

    public MainViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Keeps parent views from intercepting touches while a child is checked for scrolling.
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        requestDisallowInterceptTouchEvent(true);
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return (pagingEnabled) ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (pagingEnabled) ? super.onTouchEvent(ev):false;
    }

    /**
     * Sets pagingEnabled. Its default is false, so touch paging stays off until this is called
     * with true.
     */
    public void setPagingEnabled(boolean enabled){
        pagingEnabled = enabled;
    }
}
