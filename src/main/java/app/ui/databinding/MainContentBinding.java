/*
 * Binds a content screen whose app bar, toolbar and horizontal strip come from MainAppBarBinding.
 * It adds the LinearLayout at slot 1, which includes the sort header layout at slot 2. The layout
 * is mapped into 8 slots, and the sort header's binding is passed up as SortBarBaseBinding. Each
 * lifecycle method forwards to that binding after handling this binding's own dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.R;

public class MainContentBinding
        extends MainAppBarBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1 holds one include, item_content_sort_header, at slot 2. Slots 3 to 7 are filled
        // from viewsWithIds and slot 0 is the root, 8 in all.
        includes = new IncludedLayouts(8);
        includes.setIncludes(1
                , new String[]{"item_content_sort_header"}
                , new int[]{2}
                , new int[]{R.layout.item_content_sort_header});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentSubFrame, 3);
        viewsWithIds.put(R.id.appbar, 4);
        // This id is taken from another module's R class, not this app's.
        viewsWithIds.put(com.elvelia.and.base.R.id.toolbar, 5);
        viewsWithIds.put(R.id.hsv, 6);
        viewsWithIds.put(R.id.view_item_container, 7);
    }

    public long dirtyFlags = -1L;

    // views
    public final LinearLayout contentLayout;

    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public MainContentBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (HorizontalScrollView) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (SortBarBaseBinding) bindings[2]
                , (Toolbar) bindings[5]
                , (LinearLayout) bindings[7]
        );
        // coordinatorLayout is the superclass field holding slot 0, so its tag is cleared here
        // after super has assigned it.
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses bit 1 (0x2) as the invalidate-all flag.
            dirtyFlags = 0x2L;
        }
        // Invalidating the sort bar as well means a full refresh of this screen also rebinds the
        // included header.
        sortBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sortBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(sortBar);
    }
}
