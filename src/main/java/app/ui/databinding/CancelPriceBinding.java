/*
 * Binds the cancel-price layout: a LinearLayout root plus five text views, found by ID and passed
 * to AbstractPaymentBinding. The two-argument constructor scans the root with mapBindings. The
 * array constructor then casts each slot, tags the root and schedules a first pass. With no layout
 * variables, dirtyFlags only records whether a pass is pending.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class CancelPriceBinding extends AbstractPaymentBinding {
    public static final IncludedLayouts includes = null;
    /**
     * Maps a view ID to its slot in the scanned array; slot 0 holds the root, so the IDs start at
     * 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.tv_info, 1);
        viewIdMap.put(R.id.tv_cancel_price, 2);
        viewIdMap.put(R.id.tv_delivery_price, 3);
        viewIdMap.put(R.id.tv_cancel_point, 4);
        viewIdMap.put(R.id.tv_cancel_total_price, 5);
    }

    public CancelPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is the root slot plus the five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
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

    public CancelPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in the order 4, 2, 5, 3, 1; slot 5, tv_cancel_total_price, is the
        // only bold view.
        super(bindingComponent, root, 0, (NotoMediumTextView) bindings[4], (NotoMediumTextView) bindings[2], (NotoBoldTextView) bindings[5], (NotoMediumTextView) bindings[3], (NotoMediumTextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
