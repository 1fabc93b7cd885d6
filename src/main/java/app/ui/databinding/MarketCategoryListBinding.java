/*
 * Hands the market list's refresh container, list and background image to ListBaseBinding after
 * mapBindings finds them from the root by id, and keeps the LinearLayout root. setVariable reports
 * success for any id without storing the value. onFieldChange reports no change, because no
 * observable fields are registered. Dirty tracking uses mDirtyFlags under the binding's monitor:
 * invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports any nonzero value, and
 * executeBindings clears it.
 */
package app.ui.databinding;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for the market list. It has no includes, and its three ids fill slots 1 to 3.
 */
public class MarketCategoryListBinding extends ListBaseBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null includes table means mapBindings treats every slot as a plain view.
        sIncludes = null;
        // The ids map to slots 1 to 3, and slot 0 is the root. The slot count of 4 in the
        // constructor must cover the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_market_list, 1);
        sViewsWithIds.put(R.id.recycler_market_list, 2);
        sViewsWithIds.put(R.id.bcakgroundView, 3);
    }
    public final android.widget.LinearLayout root;

    public MarketCategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 here is the number of slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MarketCategoryListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base constructor's parameters, which run in reverse slot
        // order here (3, 2, 1).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Inside this constructor, root names the parameter and this.root names the field.
        // setRootTag below receives the parameter, and slot 0 must be a LinearLayout for this
        // cast.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on the root tells the library that this view has been claimed by this
        // binding.
        this.root.setTag(null);
        setRootTag(root);
        // Forces an initial bind pass after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets on invalidation.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id, so a caller never sees a variable rejected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The empty switch falls through to false, so no observed field change causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so an invalidation racing with
            // this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
