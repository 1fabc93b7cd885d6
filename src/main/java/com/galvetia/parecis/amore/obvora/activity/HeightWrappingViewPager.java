package com.galvetia.parecis.amore.obvora.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.DebugLog;

/**
 * ViewPager whose height follows its tallest child, optionally scaled, with switchable swiping.
 */
public class HeightWrappingViewPager extends ViewPager {

    public boolean scrollEnabled = true;
    public Float scale = 0.0f;

    public HeightWrappingViewPager(Context context) {
        super(context);
    }

    public HeightWrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        DebugLog.log("xxxxxxxxxx canScroll " + checkV);
        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        DebugLog.log("xxxxxxxxxx onInterceptTouchEvent " + scrollEnabled);
        // With scrolling disabled, touches are neither intercepted nor consumed, so they pass to
        // children and parents.
        if(scrollEnabled){
            return super.onInterceptTouchEvent(ev);
        }else{
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        DebugLog.log("xxxxxxxxxx onTouchEvent " + scrollEnabled);
        if(scrollEnabled){
            return super.onTouchEvent(ev);
        }else {
            return false;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Unspecified means that the ViewPager is in a ScrollView WRAP_CONTENT.
        // At Most means that the ViewPager is not in a ScrollView WRAP_CONTENT.
        if(mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST){
            // super has to be called in the beginning so the child views can be initialized.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // To get the accurate height of the ViewPager
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                // Height is the maximum over all attached children, not just the current page.
                if (h > height) height = h;
            }

            // Optionally scale the tallest child's height
            if(scale>0){
                height = (int)(height*scale);
            }

            // EXACTLY pins the pager to the computed height for the final measure pass.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        // Called again with the adjusted spec; with EXACTLY from the parent the spec is used
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setScale(float scale){
        this.scale = scale;
    }
}
