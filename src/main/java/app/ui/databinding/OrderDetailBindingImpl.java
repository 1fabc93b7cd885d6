/*
 * Binds an order detail layout onto fields declared by ReturnOrderDetailBaseBinding, including
 * headerBinding for the included common_header. mapBindings fills twenty-two slots from the
 * include and id tables: the root at 0, the header at 1, and twenty id views at 2 to 21. The
 * constructor casts them in the parent constructor's parameter order. No variables are bound, so
 * invalidation, pending checks and rebinds manage one dirty flag and forward to headerBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class OrderDetailBindingImpl extends ReturnOrderDetailBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots come from the root, the header and the 20 ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The common_header include at root index 0 lands in slot 1 and becomes
        // headerBinding.
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // The ids take slots 2 to 21 in the order listed. For example, odrTotalAmt is 6,
        // stlmTotalAmt is 9 and the five stlmMthdt views are 17 to 21. The casts in the
        // constructor depend on these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.text_order_detail_date, 3);
        sViewsWithIds.put(R.id.text_order_detail_number, 4);
        sViewsWithIds.put(R.id.recycler_order_detail, 5);
        sViewsWithIds.put(R.id.odrTotalAmt, 6);
        sViewsWithIds.put(R.id.odrDlcsTotalAmt, 7);
        sViewsWithIds.put(R.id.odrPtUsgTotalAmt, 8);
        sViewsWithIds.put(R.id.stlmTotalAmt, 9);
        sViewsWithIds.put(R.id.returnName, 10);
        sViewsWithIds.put(R.id.returnPhone, 11);
        sViewsWithIds.put(R.id.returnAddr, 12);
        sViewsWithIds.put(R.id.returnChgRsn, 13);
        sViewsWithIds.put(R.id.reodrDlcsTotalAmt, 14);
        sViewsWithIds.put(R.id.reodrDlcsTotalAmtText, 15);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthNm, 16);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt1, 17);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt2, 18);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt3, 19);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt4, 20);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt5, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public OrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. After the scroll view (slot 2) come slots 7, 8 and 6,
        // then the list at 5. The date (3) and number (4) views follow the total at 9, and the
        // last argument is the header binding from slot 1. Changing the table means re-checking
        // every cast.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (CustomTextView.NotoMediumTextView) bindings[7]
            , (CustomTextView.NotoMediumTextView) bindings[8]
            , (CustomTextView.NotoMediumTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (CustomTextView.NotoMediumTextView) bindings[14]
            , (CustomTextView.NotoMediumTextView) bindings[15]
            , (CustomTextView.NotoRegularTextView) bindings[12]
            , (CustomTextView.NotoMediumTextView) bindings[13]
            , (CustomTextView.NotoRegularTextView) bindings[10]
            , (CustomTextView.NotoRegularTextView) bindings[11]
            , (CustomTextView.NotoBoldTextView) bindings[9]
            , (CustomTextView.NotoBoldTextView) bindings[3]
            , (CustomTextView.NotoRegularTextView) bindings[4]
            , (CustomTextView.NotoRegularTextView) bindings[16]
            , (CustomTextView.NotoRegularTextView) bindings[17]
            , (CustomTextView.NotoRegularTextView) bindings[18]
            , (CustomTextView.NotoRegularTextView) bindings[19]
            , (CustomTextView.NotoRegularTextView) bindings[20]
            , (CustomTextView.NotoRegularTextView) bindings[21]
            , (TitleBarBaseBinding) bindings[1]
            );
        // The root ConstraintLayout is held here in mboundView0, because the parent receives only
        // the id views and the header.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the whole layout. headerBinding is invalidated directly
                // rather than through flag 0.
                mDirtyFlags = 0x2L;
        }
        // headerBinding comes from slot 1 through the super call, so it is set before the
        // constructor's call to invalidateAll reaches this line.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a change notification never starts a rebind here.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header's bindings run in the same pass. No view of this layout itself is changed.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
