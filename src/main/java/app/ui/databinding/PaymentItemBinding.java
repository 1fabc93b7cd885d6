/*
 * Holds the views of a payment item row: two icons, a layout and three text views, set once in the
 * constructor and exposed as final fields for subclasses and callers.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentItemBinding extends ViewDataBinding {
    public final ImageView arrowIcon;
    public final NotoRegularTextView infoText;
    public final ImageView lineIcon;
    public final NotoRegularTextView paymentNameText;
    public final LinearLayout paymentTypeLayout;
    public final NotoMediumTextView paymentSuccessText;

    /**
     * Parameter order differs from field order: icons, layout, name text, info text, then success
     * text; subclasses must pass views in this order.
     */
    public PaymentItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView arrowIcon, ImageView lineIcon, LinearLayout paymentTypeLayout, NotoRegularTextView paymentNameText, NotoRegularTextView infoText, NotoMediumTextView paymentSuccessText) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.lineIcon = lineIcon;
        this.paymentTypeLayout = paymentTypeLayout;
        this.paymentNameText = paymentNameText;
        this.infoText = infoText;
        this.paymentSuccessText = paymentSuccessText;
    }
}
