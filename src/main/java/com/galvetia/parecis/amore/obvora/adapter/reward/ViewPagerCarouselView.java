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
}
