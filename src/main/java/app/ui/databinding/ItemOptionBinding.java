/*
 * Wires an option layout's views into ContentListBase. The static id table gives each of eight
 * views a slot, and mapBindings fills a nine-slot array from the root. The second constructor
 * casts the slots in the base's parameter order and keeps the RelativeLayout root. The dirty word
 * is guarded by the binding's monitor: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for a layout whose root is a RelativeLayout; its eight id'd views are handed to
 * ContentListBase. No variables or included layouts are bound, so rebinding only clears the dirty
 * flag.
 */
public class ItemOptionBinding extends ContentListBase {

    /**
     * Null because this layout has no include tags, so mapBindings looks up views by id only.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once in the static block below and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a fixed slot in the bindings array. Slot 0 is the root, so slots run 1
        // to 8, and the constructor casts by these same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionNestedScrollView, 1);
        sViewsWithIds.put(R.id.layout_item_option_select, 2);
        sViewsWithIds.put(R.id.text_item_option_name, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.linearLayout_price, 5);
        sViewsWithIds.put(R.id.textView_price, 6);
        sViewsWithIds.put(R.id.text_market_basket, 7);
        sViewsWithIds.put(R.id.text_market_payment, 8);
    }
    // views
    public final RelativeLayout mboundView0;

    public ItemOptionBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 9 is the root slot plus the eight ids above. Adding an id without raising
        // this size would index past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound. The argument order must match
        // ContentListBase's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[4]
            , (NotoRegularTextView) bindings[3]
            , (NotoMediumTextView) bindings[7]
            , (NotoMediumTextView) bindings[8]
            , (NotoRegularTextView) bindings[6]
            );
        // Slot 0 is always the root view itself. A root of any type other than RelativeLayout
        // would fail this cast.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding on the root without a layout
        // tag left behind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers, including the later-declared mDirtyFlags, run before this body. The
        // value 1 set by this call is therefore not overwritten by the initializer.
        invalidateAll();
    }
    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit stands for "everything needs rebinding"; any nonzero value makes
                // hasPendingBindings true.
                mDirtyFlags = 1;
        }
        // The rebind is requested outside the lock, after the flag can already be seen by
        // hasPendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Nothing else is checked, because this binding holds no child bindings.
        return false;
    }
    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock so a concurrent invalidateAll is not lost.
        // There are no bound expressions, so the copied value is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
