/*
 * Abstract binding base that passes the component, root and observed-field count to
 * ViewDataBinding and keeps the ImageView and LinearLayout a subclass maps, in final fields fixed
 * at construction.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAnimationBindingBase extends ViewDataBinding {

    public final android.widget.ImageView animationImage;
    public final android.widget.LinearLayout rootLayout;

    public DialogAnimationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView animationImage
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationImage = animationImage;
        this.rootLayout = rootLayout;
    }

}
