/*
 * Concrete data binding for the payment-history layout. A static table maps view ids and the
 * included header to slots of a sixteen-entry array, which ViewDataBinding.mapBindings fills from
 * the inflated view. The long constructor then hands the slots to the base class by position. One
 * pendingFlags word, guarded by this object's lock, marks a rebind as due: invalidateAll sets it,
 * executeBindings clears it, and both pass the call on to the header binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class PaymentHistoryBinding extends PaymentHistoryBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, and any
     * nonzero value means bindings are pending.
     */
    public long pendingFlags = -1L;

    static {
        // Must equal the 16 passed to ViewDataBinding.mapBindings; slot 15 is the highest index.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // For the view in slot 0, the include named common_header is inflated from
        // R.layout.common_header. Its binding is stored in slot 1, which the constructor casts to
        // TitleBarBaseBinding.
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.paymentReqText, 3);
        sViewsWithIds.put(R.id.paymentPriceView, 4);
        sViewsWithIds.put(R.id.paymentPriceText, 5);
        sViewsWithIds.put(R.id.paymentRecyclerView, 6);
        sViewsWithIds.put(R.id.paymentCardView, 7);
        sViewsWithIds.put(R.id.cardName, 8);
        sViewsWithIds.put(R.id.icon_more, 9);
        sViewsWithIds.put(R.id.paymentHistoryView, 10);
        sViewsWithIds.put(R.id.dateMM, 11);
        sViewsWithIds.put(R.id.paymentHistoryRecyclerView, 12);
        sViewsWithIds.put(R.id.paymentNoneHistoryView, 13);
        sViewsWithIds.put(R.id.NoneText, 14);
        sViewsWithIds.put(R.id.paymentNoneMM, 15);
    }

    public PaymentHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    public PaymentHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to base fields by position, not by id name. For example, slot 14 (id NoneText)
        // becomes headerText, and slot 3 (id paymentReqText) becomes nameText.
        super(bindingComponent, view, 1, (NotoMediumTextView) bindings[14], (NotoMediumTextView) bindings[8], (NotoMediumTextView) bindings[11], (ImageView) bindings[9], (NestedScrollView) bindings[2], (CardView) bindings[7], (RecyclerView) bindings[12], (LinearLayout) bindings[10], (ConstraintLayout) bindings[13], (NotoRegularTextView) bindings[15], (NotoBoldTextView) bindings[5], (LinearLayout) bindings[4], (RecyclerView) bindings[6], (NotoMediumTextView) bindings[3], (TitleBarBaseBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under the same lock as invalidateAll means an invalidation
        // that arrives concurrently is either taken now or kept for the next pass.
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
        return this.headerBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
