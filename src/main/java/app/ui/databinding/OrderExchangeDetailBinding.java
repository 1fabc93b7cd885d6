/*
 * Binds an exchange detail layout with an included header to ListHeaderBindingBase. mapBindings
 * fills 22 slots using the two static tables, and the second constructor casts each slot and
 * passes the header binding last, where it is exposed as commonHeader. pendingFlags, guarded by
 * synchronized(this), is the only state of its own. invalidateAll, hasPendingBindings and
 * executeBindings each handle it and then delegate to commonHeader.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding with 22 slots: root at 0, included common_header at 1, and twenty id-bearing views in
 * slots 2 to 21.
 */
public class OrderExchangeDetailBinding extends ListHeaderBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Stays -1 (all bits set) until the constructor's invalidateAll replaces it with 2.
     */
    public long pendingFlags = -1L;

    static {
        // Must equal the 22 passed to ViewDataBinding.mapBindings; every index in sViewsWithIds has to stay
        // below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The included header takes slot 1, cast to TitleBarBaseBinding in the constructor.
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        // Slot 2 is cast to NestedScrollView and slot 5 to RecyclerView; every other id'd slot is
        // one of the custom text view classes, so each id must stay on a view of that class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.text_order_detail_date, 3);
        sViewsWithIds.put(R.id.text_order_detail_number, 4);
        sViewsWithIds.put(R.id.recycler_order_detail, 5);
        sViewsWithIds.put(R.id.returnName, 6);
        sViewsWithIds.put(R.id.returnPhone, 7);
        sViewsWithIds.put(R.id.returnAddr, 8);
        sViewsWithIds.put(R.id.chgExchDlvInfoYn, 9);
        sViewsWithIds.put(R.id.exchDlplInfo_dlvCustNm, 10);
        sViewsWithIds.put(R.id.exchDlplInfo_dlvCustCellTphn, 11);
        sViewsWithIds.put(R.id.exchDlplInfo_dlplBscsAddr, 12);
        sViewsWithIds.put(R.id.exchDlplInfo_dlvRqtrTxt, 13);
        sViewsWithIds.put(R.id.chgRsn, 14);
        sViewsWithIds.put(R.id.exchDlcsTotalAmt, 15);
        sViewsWithIds.put(R.id.reodrDlcsTotalAmtText, 16);
        // Slots 17 to 21 reach the base constructor in ascending order, just before the header.
        sViewsWithIds.put(R.id.text_order_detail_stlmMthNm, 17);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt1, 18);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt2, 19);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt3, 20);
        sViewsWithIds.put(R.id.text_order_detail_stlmMthdt4, 21);
    }

    public OrderExchangeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot count 22 has to match sIncludes and the highest index 21 plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    public OrderExchangeDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows ListHeaderBindingBase's constructor, not slot order; each
        // cast index must match the view registered at that slot.
        super(bindingComponent, view, 1, (NotoRegularTextView) bindings[9], (NotoMediumTextView) bindings[14], (NotoMediumTextView) bindings[15], (NotoRegularTextView) bindings[12], (NotoRegularTextView) bindings[11], (NotoRegularTextView) bindings[10], (NotoRegularTextView) bindings[13], (NestedScrollView) bindings[2], (RecyclerView) bindings[5], (NotoMediumTextView) bindings[16], (NotoRegularTextView) bindings[8], (NotoRegularTextView) bindings[6], (NotoRegularTextView) bindings[7], (NotoBoldTextView) bindings[3], (NotoRegularTextView) bindings[4], (NotoRegularTextView) bindings[17], (NotoRegularTextView) bindings[18], (NotoRegularTextView) bindings[19], (NotoRegularTextView) bindings[20], (NotoRegularTextView) bindings[21], (TitleBarBaseBinding) bindings[1]);
        // Slot 0 is the root; it is kept here and is not passed to the base.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not mistaken for an unprocessed binding tag.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // invalidateAll uses commonHeader, which the super call has set by this point.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked block keeps a change flagged during the
        // header pass for the next pass.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The header's pending work runs as part of this binding's pass rather than separately.
        ViewDataBinding.executeBindingsOn(this.commonHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Read outside the lock; a dirty header alone makes this binding report pending even when
        // pendingFlags is 0.
        return this.commonHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        // Marks everything dirty, invalidates the header, then schedules a rebind.
        synchronized (this) {
            // 2 is the full-invalidation bit; 0x1 belongs to the one local field given to the base
            // constructor.
            this.pendingFlags = 2;
        }
        this.commonHeader.invalidateAll();
        // Requested last, after both this binding and the header are marked, so the scheduled pass
        // sees both.
        requestRebind();
    }
}
