/*
 * Holds one final RecyclerView reference, set in the constructor after ViewDataBinding is
 * initialised; ShortcutBinding supplies the view mapped at index 1.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShortcutBindingBase extends ViewDataBinding {

    public final RecyclerView shortcutList;

    /**
     * This constructor is called by the generated subclass.
     */
    public ShortcutBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView shortcutList) {
        super(bindingComponent, root, localFieldCount);
        this.shortcutList = shortcutList;
    }
}
