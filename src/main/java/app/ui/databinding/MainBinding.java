/*
 * Binds the main screen layout, which has no included layouts. Six slots are mapped: slot 0 is the
 * root CoordinatorLayout and slots 1 to 5 are the views listed in viewsWithIds, all passed to
 * AbstractMainBinding. The dirty-flag methods only track whether a pass is due; executeBindings
 * clears the flag and sets nothing on the views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.galvetia.parecis.amore.obvora.R;

public class MainBinding
        extends AbstractMainBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appbar, 1);
        viewsWithIds.put(R.id.horizontalScrollView, 2);
        viewsWithIds.put(R.id.horizontalScrollViewItemContainer, 3);
        viewsWithIds.put(R.id.btn_main_header_search, 4);
        viewsWithIds.put(R.id.pager_contents, 5);
    }

    public long dirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
        // localFieldCount is 0, so nothing in this layout is observed. Slot 4,
        // btn_main_header_search, becomes searchLayout, a RelativeLayout.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (HorizontalScrollView) bindings[2]
                , (LinearLayout) bindings[3]
                , (CoordinatorLayout) bindings[0]
                , (ViewPager) bindings[5]
        );

        // The root's field lives in the superclass, so its mapping tag is cleared after the super
        // call has assigned it.
        this.coordinatorRoot.setTag(null);

        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 (0x1) is the only flag this binding uses.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
