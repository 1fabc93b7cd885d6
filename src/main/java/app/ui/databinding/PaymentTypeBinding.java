/*
 * Binds the payment type layout: a LinearLayout root and six views, found by ID and stored in
 * PaymentItemBinding fields. The two-argument constructor scans seven slots with mapBindings. The
 * array constructor casts them, tags the root and calls invalidateAll. No layout variables exist,
 * so dirtyFlags only tells hasPendingBindings whether executeBindings still has to run.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class PaymentTypeBinding extends PaymentItemBinding {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.ll_payment_type, 1);
        viewIdMap.put(R.id.tv_payment_name, 2);
        viewIdMap.put(R.id.iv_end_arrow, 3);
        viewIdMap.put(R.id.iv_line, 4);
        viewIdMap.put(R.id.tv_info, 5);
        viewIdMap.put(R.id.tv_payment_success, 6);
    }

    public PaymentTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public PaymentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: arrowIcon gets iv_end_arrow (3), lineIcon gets iv_line
        // (4), paymentTypeLayout gets ll_payment_type (1), paymentNameText gets tv_info (5),
        // infoText gets tv_payment_name (2) and paymentSuccessText gets tv_payment_success (6).
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[1], (NotoRegularTextView) bindings[5], (NotoRegularTextView) bindings[2], (NotoMediumTextView) bindings[6]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
