/*
 * Base for bindings whose layout exposes a single card view. The constructor stores that view and
 * passes the component, root view and local-field count to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardViewBindingBase extends ViewDataBinding {
    // UI Components
    public final androidx.cardview.widget.CardView cardView;

    public CardViewBindingBase(Object bindingComponent, View root_, int localFieldCount
        , androidx.cardview.widget.CardView cardView
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.cardView = cardView;
    }
}
