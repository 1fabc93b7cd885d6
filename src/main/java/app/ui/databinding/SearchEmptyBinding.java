/*
 * Binds a three-view layout: mapBindings fills an array of size 3 using viewIdMap, the
 * RecyclerView at index 1 and the LinearLayout at index 2 go to RecyclerLayoutBinding, and the
 * RelativeLayout at index 0 is kept here as rootLayout with its tag cleared. No variables are
 * bound, so the dirty flag only records that a rebind was requested; executeBindings reads and
 * clears it under the instance lock and updates no view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class SearchEmptyBinding extends RecyclerLayoutBinding {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    public final RelativeLayout rootLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recyclerView, 1);
        viewIdMap.put(R.id.layoutSearchEmpty, 2);
    }

    public SearchEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest index in viewIdMap (2), so slots 0 to 2 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public SearchEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            // views
                    , (android.widget.LinearLayout) bindings[2]
                    , (RecyclerView) bindings[1]);

        // Views
        rootLayout = (RelativeLayout) bindings[0];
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
