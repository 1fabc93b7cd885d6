/*
 * Binds the my-page layout. mapBindings fills fourteen slots, the root LinearLayout at 0 and
 * thirteen id views at 1 to 13, and the constructor casts each slot to the parent's field type.
 * There is no included layout and no variable, so invalidation and rebinding only set and clear a
 * single dirty flag, and no view content is changed here.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class MyPageBindingImpl extends MyPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null include table means this layout brings in no other binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, for example margin_top is 1, my_user_center 3 and my_question
        // 9. The constructor's casts rely on these numbers.
        sViewsWithIds.put(R.id.margin_top, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.my_user_center, 3);
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.notoMediumTextView8, 5);
        sViewsWithIds.put(R.id.notoMediumTextView9, 6);
        sViewsWithIds.put(R.id.notoMediumTextView10, 7);
        sViewsWithIds.put(R.id.imageView8, 8);
        sViewsWithIds.put(R.id.my_question, 9);
        sViewsWithIds.put(R.id.imageView7, 10);
        sViewsWithIds.put(R.id.notoMediumTextView11, 11);
        sViewsWithIds.put(R.id.notoMediumTextView12, 12);
        sViewsWithIds.put(R.id.notoMediumTextView13, 13);
    }

    public MyPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots come from the root slot plus the 13 ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public MyPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot its id has in the table. For example, imageView7 comes from
        // slot 10 and imageView8 from slot 8, and notoMediumTextView10 from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (CustomTextView.NotoMediumTextView) bindings[7]
            , (CustomTextView.NotoMediumTextView) bindings[11]
            , (CustomTextView.NotoMediumTextView) bindings[12]
            , (CustomTextView.NotoMediumTextView) bindings[13]
            , (CustomTextView.NotoMediumTextView) bindings[5]
            , (CustomTextView.NotoMediumTextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // rootLayout is slot 0, the root view, so its layout tag is cleared here.
        this.rootLayout.setTag(null);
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
