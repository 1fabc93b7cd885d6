/*
 * Completes the basket binding. mapBindings fills a seven-slot array from the include and id
 * tables, and the constructor casts those slots into the base fields, keeps the root and the
 * content layout itself, then calls invalidateAll. Dirty state lives in mDirtyFlags and is swapped
 * under the object lock. invalidateAll, hasPendingBindings and executeBindings each extend their
 * work to the header binding and then the product list binding.
 */
package app.ui.databinding;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Concrete basket binding. Slots 2 and 3 hold included bindings, and slot 1 is an unnamed-id
 * container kept only in this class.
 */
public class MarketOrderConfirmationBindingImpl extends MarketOrderConfirmationBinding  {

    /**
     * Tells mapBindings which layouts are included under which parent slot and which slot receives
     * each included binding.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot. Slots 4 to 6 pair with the casts of bindings[4], [5] and [6] in
     * the constructor; for example, R.id.tv_ord_cancel lands in slot 5 and becomes
     * cancelOrderView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 7 must match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The header is included directly under the root (slot 0) and lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_basket_header"},
            new int[] {2},
            new int[] {R.layout.common_basket_header});
        // The product list is included under the content layout (slot 1) and lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"item_prd_list"},
            new int[] {3},
            new int[] {R.layout.item_prd_list});
        // Ids fill slots 4 to 6. Slots 0 to 3 are taken by the root, the content layout and the
        // two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom, 4);
        sViewsWithIds.put(R.id.tv_ord_cancel, 5);
        sViewsWithIds.put(R.id.iv_top_shadow, 6);
    }
    /**
     * Slot 0. This field is kept only in this class, not in the base.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.LinearLayout contentLayout;

    public MarketOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots cover the root, the content layout, two includes and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast in the base constructor's parameter order, so slot 6 comes first as topShadow
     * and slot 3 comes last as productList.
     */
    public MarketOrderConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 matches the two nested bindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (app.ui.databinding.BasketBaseBinding) bindings[2]
            , (CustomTextView.NotoMediumTextView) bindings[5]
            , (app.ui.databinding.AllRowListBaseBinding) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // The content layout has no id entry. It is reachable only because it hosts an include, so
        // it is tagged and stored here.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view.
        setRootTag(root);
        // The first bind is forced for this binding and, through invalidateAll, for both nested
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the bits used by the two nested fields, 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        basketHeader.invalidateAll();
        productList.invalidateAll();
        // Schedules a pass rather than running one now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nested bindings are checked after this binding's own flags. Any one of them pending
        // means the whole binding is pending.
        if (basketHeader.hasPendingBindings()) {
            return true;
        }
        if (productList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field has a case, so a change reported for field 0 or 1 returns false and does
        // not by itself mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock keeps an invalidation that arrives during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header binds before the product list. Both run after this binding's flags have been
        // cleared.
        executeBindingsOn(basketHeader);
        // Each executeBindingsOn call runs that nested binding's pending pass right away.
        executeBindingsOn(productList);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
