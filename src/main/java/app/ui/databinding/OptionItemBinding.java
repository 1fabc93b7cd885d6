/*
 * Binds an option item card: a CardView root and five text views, found by ID and stored in the
 * PriceTextBinding fields. Construction scans the root with mapBindings, casts the slots, tags the
 * root and calls invalidateAll. Nothing is bound from variables, so executeBindings only clears
 * dirtyFlags.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class OptionItemBinding extends PriceTextBinding {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final CardView rootCard;

    static {
        viewIdMap.put(R.id.tv_name, 1);
        viewIdMap.put(R.id.tv_sub_name, 2);
        viewIdMap.put(R.id.tv_tag, 3);
        viewIdMap.put(R.id.tv_ok, 4);
        viewIdMap.put(R.id.tv_change, 5);
    }

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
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

    public OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: titleText gets tv_change (5), totalText gets tv_name
        // (1), deliveryText gets tv_ok (4), pointText gets tv_sub_name (2) and sumText gets tv_tag
        // (3), so callers reach tv_name through totalText.
        super(bindingComponent, root, 0, (NotoMediumTextView) bindings[5], (NotoBoldTextView) bindings[1], (NotoMediumTextView) bindings[4], (NotoMediumTextView) bindings[2], (NotoBoldTextView) bindings[3]);
        // -1 sets every bit, and invalidateAll then narrows it to 1; either way hasPendingBindings
        // reports true until a pass runs.
        this.dirtyFlags = -1;
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
