package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBaseBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final NotoBoldTextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * The three ImageView parameters share a type, so only their position separates backButton,
     * imageView2 and imageView3.
     */
    public TitleBarBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, ImageView imageView2, ImageView imageView3, NotoBoldTextView titleText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }


}
