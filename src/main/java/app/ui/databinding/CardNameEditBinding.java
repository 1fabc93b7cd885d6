/*
 * Connects an inflated card-name editing layout to its views. The constructor maps the tree into
 * five slots, passes slots 1 to 4 to the base class as a sliding layout, an edit field and two
 * text views, and keeps slot 0 as the root. No data values are bound, so the dirty flag only
 * records whether a rebind was requested, and executeBindings just clears it under the instance
 * lock.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CardNameEditBinding extends SearchInputBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array index that the constructor casts for that view, and the root
        // layout takes index 0, which gives the total of five slots.
        sViewsWithIds.put(R.id.slidedView, 1);
        sViewsWithIds.put(R.id.cardNameEdit, 2);
        sViewsWithIds.put(R.id.cancelView, 3);
        sViewsWithIds.put(R.id.okView, 4);
    }
    // views
    public final ConstraintLayout mboundView0;

    public CardNameEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CardNameEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NotoMediumTextView) bindings[3]
            , (EditText) bindings[2]
            , (NotoMediumTextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // sets it back to zero.
                mDirtyFlags = 1;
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
            mDirtyFlags = 0;
        }
    }
}
