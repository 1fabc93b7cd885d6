/*
 * Binds the payment method layout. mapBindings walks the inflated tree into eleven slots, the root
 * LinearLayout at 0 and ten id views at 1 to 10, and the constructor casts them into the parent's
 * fields. There are no includes or variables, so the binding's state is a single dirty flag, set
 * by invalidateAll and cleared by executeBindings, and no view content is changed.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class PaymentMethodBindingImpl extends PaymentMethodBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table means this layout brings in no other binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label views take slots 2 to 7 and 10, the CheckBox takes 9 and its layout takes 8.
        sViewsWithIds.put(R.id.btn_payment_back, 1);
        sViewsWithIds.put(R.id.text_payment_card, 2);
        sViewsWithIds.put(R.id.text_payment_account, 3);
        sViewsWithIds.put(R.id.text_payment_samsung, 4);
        sViewsWithIds.put(R.id.text_payment_kakao, 5);
        sViewsWithIds.put(R.id.text_payment_nice, 6);
        sViewsWithIds.put(R.id.text_payment_naver, 7);
        sViewsWithIds.put(R.id.layout_payment_check, 8);
        sViewsWithIds.put(R.id.check_payment_save, 9);
        sViewsWithIds.put(R.id.text_payment_save, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public PaymentMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots come from the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public PaymentMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels are passed by slot, not by name. For example, titleText gets slot 3
        // (text_payment_account), cardText gets slot 2, and the last label parameter gets slot 10
        // (text_payment_save).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (CustomTextView.NotoMediumTextView) bindings[3]
            , (CustomTextView.NotoMediumTextView) bindings[2]
            , (CustomTextView.NotoMediumTextView) bindings[5]
            , (CustomTextView.NotoMediumTextView) bindings[7]
            , (CustomTextView.NotoMediumTextView) bindings[6]
            , (CustomTextView.NotoMediumTextView) bindings[4]
            , (CustomTextView.NotoMediumTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag on the root once the root has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so a full invalidation is this one bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored, and the method returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }





    @Override
    public void executeBindings() {
        // Swapping the flag out under the lock is the whole rebind, and no view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
