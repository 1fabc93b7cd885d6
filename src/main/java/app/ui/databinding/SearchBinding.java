/*
 * Binds a search layout. Five view ids map to slots 1 to 5, and ViewDataBinding.mapBindings fills
 * a 6-slot array with the root at slot 0. The second constructor casts each slot into
 * SearchBaseBinding's fields, so the root reaches the base class as rootLayout. No layout
 * variables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear the 0x1 flag that marks a requested rebind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;

public class SearchBinding extends SearchBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        // No included layouts, so mapBindings resolves no child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSearchEmpty, 1);
        sViewsWithIds.put(R.id.layoutSearchResult, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.iv_top_shadow, 5);
    }

    public SearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0 plus ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
        public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order. topShadow is first and is
        // bindings[5], from R.id.iv_top_shadow. The fourth argument is bindings[0], the root,
        // which becomes rootLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TabLayout) bindings[3]
            , (ViewPager) bindings[4]
            );
        // Clears the tag mapBindings used to find the root and records this binding on the root
        // view. The constructor then calls invalidateAll so that executeBindings runs at least
        // once.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, so any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing share one lock with invalidateAll, so an invalidation arriving
            // during a pass is kept for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
