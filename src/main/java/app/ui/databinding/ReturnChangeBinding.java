/*
 * Binds a return and exchange delivery layout: a root LinearLayout at slot 0 and six views at
 * slots 1 to 6, passed to DeliveryInfoItemBinding. It has no included layouts, and executeBindings
 * only clears the dirty flag. BasketFragmentBinding uses a DeliveryInfoItemBinding for its
 * item_delivery_info include.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class ReturnChangeBinding
        extends DeliveryInfoItemBinding {

    public static final IncludedLayouts includes = null;
    /**
     * Static initializers run in textual order, so this map exists before the static block below
     * fills it.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_return, 1);
        viewsWithIds.put(R.id.tv_return_delivery, 2);
        viewsWithIds.put(R.id.ll_change, 3);
        viewsWithIds.put(R.id.tv_delivery_price, 4);
        viewsWithIds.put(R.id.tv_del_payment, 5);
        viewsWithIds.put(R.id.tv_change_delivery_total_price, 6);
    }

    public long dirtyFlags = -1L;

    // views
    public final LinearLayout rootLayout;

    public ReturnChangeBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ReturnChangeBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Passed in the superclass's parameter order, not slot order: ll_change (3) comes first,
        // then ll_return (1), and the bold total price view (6) before the other text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (NotoBoldTextView) bindings[6]
                , (NotoMediumTextView) bindings[5]
                , (NotoMediumTextView) bindings[4]
                , (NotoMediumTextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 (0x1) is the only flag this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
