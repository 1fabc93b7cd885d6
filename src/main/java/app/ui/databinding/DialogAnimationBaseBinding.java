package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the dialog animation layout, holding its single image view.
 */
public abstract class DialogAnimationBaseBinding extends ViewDataBinding {

    public final ImageView image;

    public DialogAnimationBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
