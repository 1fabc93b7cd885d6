/*
 * Holds typed references to a scrolling layout with an included title bar for Android data
 * binding. It stores the NestedScrollView and header binding it receives and registers the header
 * as a contained binding, so settings on this binding reach it.
 */
package app.ui.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollHeaderBaseBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final TitleBarBaseBinding headerBinding;

    public ScrollHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, TitleBarBaseBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
    }
}
