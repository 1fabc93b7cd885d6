package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout whose only tagged view is the back image.
 */
public abstract class ButtonBackBaseBinding extends ViewDataBinding {

    public final ImageView backButton;

    public ButtonBackBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }
}
