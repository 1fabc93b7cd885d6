/*
 * Holds five price text views as final fields, three medium and two bold, for subclasses to fill.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PriceTextBinding extends ViewDataBinding {
    public final NotoMediumTextView deliveryText;
    public final NotoMediumTextView pointText;
    public final NotoBoldTextView sumText;
    public final NotoMediumTextView titleText;
    public final NotoBoldTextView totalText;

    /**
     * Takes the views in the order title, total, delivery, point, sum; the bold types come second
     * and fifth.
     */
    public PriceTextBinding(Object bindingComponent, View root, int localFieldCount, NotoMediumTextView titleText, NotoBoldTextView totalText, NotoMediumTextView deliveryText, NotoMediumTextView pointText, NotoBoldTextView sumText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.totalText = totalText;
        this.deliveryText = deliveryText;
        this.pointText = pointText;
        this.sumText = sumText;
    }
}
