/*
 * Builds a binding with no variables and no includes. mapBindings places the root at slot 0 and
 * seven views with ids at slots 1 to 7, and the constructor casts them into the base fields,
 * clears the root tag and calls invalidateAll. The only state is mDirtyFlags, which
 * executeBindings sets to zero and hasPendingBindings tests, both under the object lock.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for a message list screen, made from a layout whose views are found by id in the table
 * below.
 */
public class MarketOrderHistoryBindingImpl extends MarketOrderHistoryBinding {
    /* include ... */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table read by mapBindings. Slot 0 is left for the root and is not listed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is the slot in the bindings array that mapBindings fills. It must match the
        // index cast in the three-argument constructor.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.selectlayout, 3);
        sViewsWithIds.put(R.id.selecttext, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.messageview, 6);
        sViewsWithIds.put(R.id.messagebtn, 7);
    }
    /**
     * Starts as -1, so every bit is set and the binding counts as pending until its first
     * executeBindings.
     */
    public long mDirtyFlags = -1;
    /**
     * 처리
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a change made while binding is kept
        // for the next pass instead of lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags to zero is the whole pass here. After it, hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * 여부
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the flags are zero. With no includes, there are no children to ask.
        return false;
    }
    /**
     * 변경
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no local fields, bit 0 is the only flag, so 1 marks everything dirty.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings rather than running it now.
        this.requestRebind();
    }
    /**
     * The size 8 is the highest slot used (7) plus one. It has to grow when a higher slot is
     * added.
     */
    public MarketOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
        );
    }
    /**
     * The casts follow the parent's parameter order, not slot order: slot 0 (the root) becomes
     * titleLayout, slot 1 (btn_back) becomes imageView, slot 7 (messagebtn) becomes titleView and
     * slot 2 (refreshlayout) becomes swipeRefresh.
     */
    public MarketOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is always the layout root. The other slots come from sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (NotoMediumTextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (NotoRegularTextView) bindings[4]
        );
        // Clears the tag that mapBindings reads, so the views are not mapped a second time.
        this.titleLayout.setTag(null);
        // root
        this.setRootTag(root);
        // loads
        this.invalidateAll();
    }
}
