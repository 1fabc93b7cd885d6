/*
 * Holds the views of a detail layout: an image, an item container, price, delivery and footer
 * areas, and one nested binding for an included layout. A concrete subclass such as
 * ProductDetailBinding maps the layout and picks each view out of its bindings array. It passes
 * them in through the constructor, which stores them in final fields that callers read directly.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractBasketDetailBinding
        extends ViewDataBinding {

    // views
    public final ImageView thumbnailImage;
    public final LinearLayout itemLayout;
    public final MainBaseBinding layoutDetail;
    public final RelativeLayout priceLayout;
    public final NotoMediumTextView priceText;
    public final LinearLayout prdCnslRqCntView;
    public final LinearLayout deliveryLayout;
    public final NotoMediumTextView deliveryText;
    public final RelativeLayout footerLayout;

    /**
     * The subclass must pass the views in exactly this order. Several share a type (three
     * LinearLayouts, two RelativeLayouts, two NotoMediumTextViews), so a swapped pair still
     * compiles and only shows up as the wrong view on screen.
     */
    public AbstractBasketDetailBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView thumbnailImage
            , LinearLayout itemLayout
            , MainBaseBinding itemDetailBinding
            , RelativeLayout priceLayout
            , NotoMediumTextView priceText
            , LinearLayout prdCnslRqCntView
            , LinearLayout deliveryLayout
            , NotoMediumTextView deliveryText
            , RelativeLayout footerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.itemLayout = itemLayout;
        this.layoutDetail = itemDetailBinding;
        // Registers the included binding as a child, so the rebinds it requests are routed through
        // this binding rather than scheduled on their own.
        setContainedBinding(this.layoutDetail);
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.prdCnslRqCntView = prdCnslRqCntView;
        this.deliveryLayout = deliveryLayout;
        this.deliveryText = deliveryText;
        this.footerLayout = footerLayout;
    }
}
