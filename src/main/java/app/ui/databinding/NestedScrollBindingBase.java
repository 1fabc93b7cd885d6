/*
 * Base for bindings whose layout holds a nested scroll view and an included header. The
 * constructor stores both and registers the header as a child binding of this one.
 */
package app.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedScrollBindingBase extends ViewDataBinding {
    // UI Components
    public final NestedScrollView scrollView;
    public final TitleBarBaseBinding commonHeader;

    public NestedScrollBindingBase(Object bindingComponent, View root_, int localFieldCount
        , NestedScrollView scrollView
        , TitleBarBaseBinding commonHeader
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.scrollView = scrollView;
        this.commonHeader = commonHeader;
        setContainedBinding(this.commonHeader);
    }
}
