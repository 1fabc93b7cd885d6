/*
 * Binds the certification layout. mapBindings walks the inflated tree into twelve slots using the
 * include and id tables, and the constructor casts each slot to the parent's view types. The root
 * ConstraintLayout also serves as certLayout, so there is no separate root field. No variables are
 * bound, so the dirty flag and the included header binding are the only state that invalidation
 * and rebinding touch.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CertificationBindingImpl extends CertificationBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, the common_header include at 1, and ten id views at 2 to
        // 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // The constructor's casts depend on these slot numbers. Moving an id here means changing
        // the matching cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitleview, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.phoneNumber, 4);
        sViewsWithIds.put(R.id.certSMSView, 5);
        sViewsWithIds.put(R.id.smsNumber, 6);
        sViewsWithIds.put(R.id.certTime, 7);
        sViewsWithIds.put(R.id.reqreSMS, 8);
        sViewsWithIds.put(R.id.errorMsg, 9);
        sViewsWithIds.put(R.id.reqSMS, 10);
        sViewsWithIds.put(R.id.okBtn, 11);
    }

    public CertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public CertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, slot 5
        // becomes certSMSView, slot 4 certNumberInput, slot 6 certCodeInput, slot 11 certTitle and
        // slot 2 certButtonLayout.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (CustomTextView.NotoRegularTextView) bindings[7]
            , (CustomTextView.NotoRegularTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (CustomTextView.NotoMediumTextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (CustomTextView.NotoMediumTextView) bindings[10]
            , (CustomTextView.NotoRegularTextView) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (LinearLayout) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            , (LinearLayout) bindings[3]
            );
        // certLayout is slot 0, the root itself, so this clears the root's layout tag.
        this.certLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the whole-layout bit. The header is invalidated directly on the
                // next line rather than through flag 0.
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
        // Pending header work also counts as pending for this binding.
        if (includedHeader.hasPendingBindings()) {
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
        // Swapping the flag out under the lock, then running the header's bindings, is the whole
        // rebind. No view of this layout is changed.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
