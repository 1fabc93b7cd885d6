/*
 * Builds the basket item binding from an inflated view tree. mapBindings collects the views into a
 * five-slot array using the static include and id tables, and the constructor casts each slot for
 * the parent class. No variables or expressions are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only manage one dirty flag and forward work to the included header binding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class BasketItemBindingImpl extends BasketItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 for the root LinearLayout, 1 for the included header, and 2 to 4 for the
        // three views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include found under the root view (slot 0) is stored in slot 1 as the binding for
        // common_basket_header.
        sIncludes.setIncludes(0,
            new String[] {"common_basket_header"},
            new int[] {1},
            new int[] {R.layout.common_basket_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.marketAgreementMore1, 2);
        sViewsWithIds.put(R.id.IssueEscrow, 3);
        sViewsWithIds.put(R.id.iv_top_shadow, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public BasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public BasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one slot for the included header (flag 0 below).
        // bindings[3] is the IssueEscrow view and bindings[2] the marketAgreementMore1 view, as
        // set in sViewsWithIds.
        super(bindingComponent, root, 1
            , (CustomTextView.NotoRegularTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (BasketBaseBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag on the root once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind, so the header gets bound even if
        // no caller asks for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, the whole-layout bit. hasPendingBindings
                // reports true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here too, so a caller waiting on this
        // binding also waits for the header.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept, and the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flag under the lock pairs with invalidateAll. A flag set
            // during a rebind is kept for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // The header has its own views and flags, and this runs its pending bindings in the same
        // pass.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
