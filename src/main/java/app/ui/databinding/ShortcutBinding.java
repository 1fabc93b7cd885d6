/*
 * Binds a two-view layout: the RecyclerView found by id sits at index 1 and goes to
 * ShortcutBindingBase, while the LinearLayout at index 0 stays here as rootLayout. The constructor
 * clears that view's tag, records the root and calls invalidateAll, so a new binding starts with a
 * pending rebind. Because no variables are bound, the single flag only signals a rebind request,
 * and executeBindings just resets it under the lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class ShortcutBinding extends ShortcutBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    public final LinearLayout rootLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.shortcutRecyclerView, 1);
    }

    public ShortcutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the array size, covering indices 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    public ShortcutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            // views
                    ,(RecyclerView) bindings[1]);

        // Views
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        // root tag
        setRootTag(root);

        // invalidate all and request rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // rebind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
