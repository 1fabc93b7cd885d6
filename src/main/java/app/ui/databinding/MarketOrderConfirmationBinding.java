/*
 * Declares the typed fields a basket binding exposes. Its constructor stores the views a subclass
 * passes in and registers both nested bindings with setContainedBinding.
 */
package app.ui.databinding;

import android.view.View;

/**
 * Base for basket layouts. It holds two included bindings (the header and the product list) plus
 * three plain views.
 */
public abstract class MarketOrderConfirmationBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView topShadow;
    public final android.widget.RelativeLayout bottomLayout;
    public final app.ui.databinding.BasketBaseBinding basketHeader;
    public final CustomTextView.NotoMediumTextView cancelOrderView;
    /**
     * Like basketHeader, this holds a nested binding rather than a view.
     */
    public final app.ui.databinding.AllRowListBaseBinding productList;

    /**
     * A subclass must pass the arguments in this order, which differs from the field order: top
     * shadow, bottom layout, header, cancel view, product list.
     */
    public MarketOrderConfirmationBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView topShadow
        , android.widget.RelativeLayout bottomLayout
        , app.ui.databinding.BasketBaseBinding basketHeader
        , CustomTextView.NotoMediumTextView cancelOrderView
        , app.ui.databinding.AllRowListBaseBinding productList
    ) {
        // localFieldCount sizes the observable slots the base library tracks. The subclass passes
        // 2.
        super(bindingComponent, root, localFieldCount);
        this.topShadow = topShadow;
        this.bottomLayout = bottomLayout;
        this.basketHeader = basketHeader;
        // Registering the contained binding ties the included header to this binding's lifecycle
        // owner.
        setContainedBinding(this.basketHeader);
        this.cancelOrderView = cancelOrderView;
        this.productList = productList;
        // The product list needs the same registration as the header.
        setContainedBinding(this.productList);
    }

}
