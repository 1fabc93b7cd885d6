/*
 * Concrete data binding for the payment-info layout, built like PaymentHistoryBinding. A static
 * table places view ids and the included common_header in a fourteen-entry array,
 * ViewDataBinding.mapBindings fills it from the inflated view, and the long constructor passes the
 * slots by position to PaymentSummaryBindingBase. The header's binding is reached through the
 * inherited commonHeader field, and executeBindings, hasPendingBindings and invalidateAll each
 * forward to it.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class PaymentInfoBinding extends PaymentSummaryBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1L;

    static {
        // The 14 here, the 14 passed to ViewDataBinding.mapBindings and the slot numbers below must agree; a
        // slot at or above 14 would fall outside the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Slot 1 receives the binding of the included common_header layout, which the constructor
        // casts to TitleBarBaseBinding.
        sIncludes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.paymentReqText, 3);
        sViewsWithIds.put(R.id.paymentPriceView, 4);
        sViewsWithIds.put(R.id.paymentPriceText, 5);
        sViewsWithIds.put(R.id.paymentinfo, 6);
        sViewsWithIds.put(R.id.cardName, 7);
        sViewsWithIds.put(R.id.payDate, 8);
        sViewsWithIds.put(R.id.insmMths, 9);
        sViewsWithIds.put(R.id.paymentCardView, 10);
        sViewsWithIds.put(R.id.reqDate, 11);
        sViewsWithIds.put(R.id.counsellorName, 12);
        sViewsWithIds.put(R.id.requestMsg, 13);
    }

    public PaymentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public PaymentInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two CardViews are passed: slot 10 (paymentCardView) and slot 6 (paymentinfo). The base
        // constructor tells them apart only by position, so their order in this call decides which
        // field gets which card.
        super(bindingComponent, view, 1, (NotoRegularTextView) bindings[7], (NotoRegularTextView) bindings[12], (NotoRegularTextView) bindings[9], (NestedScrollView) bindings[2], (NotoRegularTextView) bindings[8], (CardView) bindings[10], (NotoBoldTextView) bindings[5], (LinearLayout) bindings[4], (NotoMediumTextView) bindings[3], (CardView) bindings[6], (NotoRegularTextView) bindings[11], (NotoMediumTextView) bindings[13], (TitleBarBaseBinding) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        // The header's own pending updates run here, so calling executeBindings on this binding
        // also refreshes the included header.
        ViewDataBinding.executeBindingsOn(this.commonHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, and only when they are zero does the answer come from the
        // header. Work pending in the include therefore still counts as pending here.
        return this.commonHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit so the next executeBindings() runs, then invalidates the header before
            // requesting a rebind.
            this.pendingFlags = 2;
        }
        this.commonHeader.invalidateAll();
        requestRebind();
    }
}
