/*
 * A FrameLayout whose measured size is set from outside: configure stores a width fraction and an
 * optional fixed height, and onMeasure applies them to the parent's specs on every pass.
 */
package com.galvetia.parecis.amore.obvora.adapter.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root container of a carousel pager page (banners, recommended products). The pager adapters
 * keep one per page and let it draw itself.
 */
public class ViewPagerCarouselView extends FrameLayout {

    public ViewPagerCarouselView(Context context) {
        super(context);
    }

    public ViewPagerCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Default 1 keeps the full width given by the parent.
     */
    private float widthRatio = 1f;
    /**
     * Negative means no fixed height; -1 is the default, so an unconfigured page measures like a
     * plain FrameLayout.
     */
    private int fixedHeight = -1;

    /**
     * Sizes the page: its width becomes widthRatio of the width it is given, its height fixedHeight
     * pixels unless that is negative (then the layout decides), and it is moved offsetX pixels
     * sideways.
     */
    public void configure(float widthRatio, int fixedHeight, int offsetX) {
        this.widthRatio = widthRatio;
        this.fixedHeight = fixedHeight;
        setTranslationX(offsetX);
        // Translation alone needs no layout, but the new ratio and height only take effect in the
        // next onMeasure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cast truncates: a 1081 px spec at ratio 0.5 gives 540.
        int width = (int) (MeasureSpec.getSize(widthMeasureSpec) * widthRatio);
        // Zero is a real height here (EXACTLY 0); only negative values fall back to the parent's
        // spec.
        int heightSpec = fixedHeight >= 0 ? MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        // The parent's width mode is kept, so under AT_MOST the scaled width is still only an
        // upper limit.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)), heightSpec);
    }
}
