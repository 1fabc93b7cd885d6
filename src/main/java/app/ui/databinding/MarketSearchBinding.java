/*
 * Data-binding class for the market search layout. mapBindings collects the layout's views into a
 * 10-slot array, using the include table and the id map built in the static block. The
 * three-argument constructor hands slots 2 to 9 to the base binding and keeps slots 0 and 1 as its
 * root and bottom layouts. The dirty flags are guarded by synchronized(this): invalidateAll sets
 * them and requests a rebind, and executeBindings clears them and runs the toolbar's pending
 * bindings.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class MarketSearchBinding extends ContentScrollBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1, the bottom layout, includes the loading_animation layout, whose binding is
        // placed in slot 2.
        sIncludes.setIncludes(1, new String[] {"loading_animation"}, new int[] {2}, new int[] {R.layout.loading_animation});
        // Each id maps to the slot the constructor casts; for example, recyclerView goes to slot 8
        // and becomes the RecyclerView argument.
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.cntRootView, 4);
        sViewsWithIds.put(R.id.viewItemCount, 5);
        sViewsWithIds.put(R.id.searchMarketSortSal, 6);
        sViewsWithIds.put(R.id.searchMarketSortDate, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.layoutSearchEmpty, 9);
    }
    public final RelativeLayout rootLayout;
    public final LinearLayout bottomLayout;

    /**
     * The constructor's invalidateAll call resets this to 0x2.
     */
    public long mDirtyFlags = -1L;
    public MarketSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made while the bindings run
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // batch finished
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    public MarketSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[3]
            , (RecyclerView) bindings[8]
            , (DialogAnimationBindingBase) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (NotoBoldTextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Registers this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
}
