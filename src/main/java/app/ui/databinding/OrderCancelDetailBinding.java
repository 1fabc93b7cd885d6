/*
 * Fills ProductDetailBase's typed view fields from a seventeen-slot array that mapBindings builds
 * out of the include table and the id table. The second constructor casts each slot into the base
 * constructor's parameter positions, which do not follow slot order. mDirtyFlags is read and
 * written only inside synchronized(this) blocks. invalidateAll, hasPendingBindings and
 * executeBindings each handle those flags first and then pass the same call to cardBinding, so the
 * child is always invalidated, checked and executed together with this binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for the order detail layout: sixteen id'd views plus the included common_header in slot
 * 1. It has one local field, and uses bit 0x2 for full invalidation.
 */
public class OrderCancelDetailBinding extends ProductDetailBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 17 is the number of slots: root 0, the include 1, and ids 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include is attached to the root (index 0) and lands in slot 1 as a
        // TitleBarBaseBinding built from common_header.
        sIncludes.setIncludes(0
            , new String[] {"common_header"}
            , new int[] {1}
            , new int[] {R.layout.common_header});
        // Each id gets a fixed slot, and the constructor must read that slot with a cast to the
        // view's actual class, or construction throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.text_order_detail_date, 3);
        sViewsWithIds.put(R.id.text_order_detail_number, 4);
        sViewsWithIds.put(R.id.recycler_order_detail, 5);
        sViewsWithIds.put(R.id.text_order_detail_price, 6);
        sViewsWithIds.put(R.id.text_order_detail_delivery_price, 7);
        sViewsWithIds.put(R.id.text_order_detail_point, 8);
        sViewsWithIds.put(R.id.text_order_detail_total_price, 9);
        sViewsWithIds.put(R.id.point_layout, 10);
        sViewsWithIds.put(R.id.text_order_detail_save_point, 11);
        sViewsWithIds.put(R.id.text_order_detail_point_info, 12);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthNm, 13);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt1, 14);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt2, 15);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt3, 16);
    }
    // views
    public final ConstraintLayout mboundView0;

    public OrderCancelDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public OrderCancelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so bit 0x1 is reserved for it and the "all dirty" bit moves up to 0x2.
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[2]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[5]
            , (NotoBoldTextView) bindings[3]
            , (NotoMediumTextView) bindings[7]
            , (NotoRegularTextView) bindings[4]
            , (NotoMediumTextView) bindings[8]
            , (NotoRegularTextView) bindings[12]
            , (NotoMediumTextView) bindings[6]
            , (NotoBoldTextView) bindings[11]
            , (NotoRegularTextView) bindings[13]
            , (NotoRegularTextView) bindings[14]
            , (NotoRegularTextView) bindings[15]
            , (NotoRegularTextView) bindings[16]
            , (NotoBoldTextView) bindings[9]
            , (TitleBarBaseBinding) bindings[1]
            );
        // Slot 0 is not in sViewsWithIds; it holds the root ConstraintLayout, kept here and not
        // passed to the base.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's layout tag has already been used by mapBindings, so it is cleared before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, since invalidateAll dereferences cardBinding, which exists only after the
        // super call.
        invalidateAll();
    }
    /**
     * Field initialisers run after super returns, so -1 (all bits set) is in place before the
     * constructor's invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The contained binding is invalidated too, so a full rebind of this screen also refreshes
        // the child it wraps.
        cardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so a parent executePendingBindings is
        // not skipped while the child is dirty.
        if (cardBinding.hasPendingBindings()) {
            return true;
        }
        // False only when both this binding's flags and the child's pending state are clear.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags for 0 under the lock means a change flagged after this block stays in
        // mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child is rebound after the parent's flags are cleared, keeping parent then child
        // order.
        ViewDataBinding.executeBindingsOn(cardBinding);
    }
}
