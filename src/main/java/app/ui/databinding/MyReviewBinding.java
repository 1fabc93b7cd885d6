/*
 * Connects a layout holding an included header, a refresh layout, a list and an empty state to
 * MarketReviewBaseBinding. The first constructor has mapBindings fill a six-entry array from the
 * view tree using the two static tables. The second constructor casts each slot into the base
 * constructor, and headerBinding receives slot 1. One dirty-flag word, read and written under this
 * object's monitor, is the only state of its own, and every invalidate, pending check and execute
 * goes on to headerBinding after that word is handled.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding with 6 slots: root at 0, header at 1, refresh layout, list, empty layout and empty
 * button in slots 2 to 5.
 */
public class MyReviewBinding extends MarketReviewBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll writes 2.
     */
    public long pendingFlags = -1L;

    static {
        // Must equal the 6 passed to ViewDataBinding.mapBindings; slot 5 is the highest index.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layout_market_review_empty, 4);
        sViewsWithIds.put(R.id.btn_market_review_empty, 5);
    }

    public MyReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public MyReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The empty button at slot 5 is cast to NotoMediumTextView and stored as emptyText; its
        // layout view must be that type.
        super(bindingComponent, view, 1, (NotoMediumTextView) bindings[5], (LinearLayout) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2], (TitleBarBaseBinding) bindings[1]);
        // Slot 0 is the root; it is kept only here and is not passed to the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root tag after the bindings array is built.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last because it calls headerBinding, which the super call has just set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step keeps a change flagged during the
        // header pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a dirty header alone makes this binding report pending even
        // when pendingFlags is 0.
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Marks dirty, invalidates the header, then requests a rebind.
        synchronized (this) {
            // The 1 given to the base constructor reserves bit 0x1 for a local field, so 2 is the
            // full-rebind bit.
            this.pendingFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
