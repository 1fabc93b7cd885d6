/*
 * Connects an inflated agreement layout to typed view fields. The constructor maps the view tree
 * into a two-slot array, hands slot 1 to the base class as the text view, keeps slot 0 as the root
 * layout, and marks everything dirty. The dirty flags are read and written only inside the
 * instance lock, and each binding pass clears them.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class AgreementBinding extends AgreementBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is always the root view, and the view with this id fills slot 1, which is why
        // mapBindings is asked for two slots.
        sViewsWithIds.put(R.id.agreementtext1, 1);
    }
    // views
    public final LinearLayout mboundView0;

    public AgreementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AgreementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NotoMediumTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 with every bit set, invalidateAll narrows it to the single bit 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
