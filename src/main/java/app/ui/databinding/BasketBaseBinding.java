/*
 * Holds the back button and bold title view of the basket screen. The subclass finds both views
 * and passes them into this constructor, which stores them once.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BasketBaseBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final NotoBoldTextView titleTextView;

    public BasketBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, NotoBoldTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleTextView = titleTextView;
    }
}
