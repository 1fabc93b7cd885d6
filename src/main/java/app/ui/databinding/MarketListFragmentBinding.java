/*
 * Hands a swipe list's refresh container and list to SwipeListBaseBinding after mapBindings finds
 * them in a three-slot array, and keeps the LinearLayout root. setVariable reports success for any
 * id without storing anything, and onFieldChange never reports a change. mDirtyFlags, guarded by
 * the binding's monitor, is set to 0x1 by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings.
 */
package app.ui.databinding;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Swipe list binding with the same ids and slots as the market list but without the background
 * view.
 */
public class MarketListFragmentBinding extends SwipeListBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes, so each of the three slots is a plain view.
        sIncludes = null;
        // The ids map to slots 1 and 2, and slot 0 is the root. The slot count of 3 must cover
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_market_list, 1);
        sViewsWithIds.put(R.id.recycler_market_list, 2);
    }
    public final android.widget.LinearLayout root;

    public MarketListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarketListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) comes before the refresh container (slot 1) to follow the base
        // parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Here root is the constructor parameter and this.root is the field. Slot 0 must be a
        // LinearLayout for this cast, and setRootTag below gets the parameter.
        this.root = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag marks the view as bound by this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Forces the initial bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full rebind.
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
        // Every variable id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local field is observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under one lock to avoid losing a concurrent
            // invalidation.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
