package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for a layout whose root ConstraintLayout holds one included header layout and a
 * NestedScrollView looked up by id.
 */
public class HeaderScrollBinding extends NestedScrollBindingBase  {

    /**
     * Sized 3 to match the three view slots passed to ViewDataBinding.mapBindings: the root, the header
     * include and the scroll view.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // Slot 1 is filled by the included common_header layout; the base class receives it as the
        // TitleBarBaseBinding at bindings[1].
        INCLUDES.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        VIEWS_BY_ID = new SparseIntArray();
        // Slot 2 is the scroll view found by id; the constructor casts bindings[2] to
        // NestedScrollView, so the slot numbers here and there must agree.
        VIEWS_BY_ID.put(R.id.nestedScrollView, 2);
    }
    // views
    public final ConstraintLayout rootLayout;
    
    /**
     * Starts with all bits set so the binding counts as pending until the first invalidateAll() replaces it
     * with a single bit.
     */
    public long dirtyFlags = -1L;
    public HeaderScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_BY_ID));
    }
    public HeaderScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NestedScrollView) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            );
        // Slot 0 is always the root view of the layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything pending once construction is finished, so the first pass runs against
        // fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one flag this class owns; bit 0x1 is left for the single local
                // field declared through the count passed to super.
                dirtyFlags = 0x2L;
        }
        // The included header keeps its own flags, so it has to be invalidated separately.
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts as pending for this binding.
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        return false;

    
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll() and hasPendingBindings() use, so a change
            // arriving meanwhile sets new bits rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the included header's pending bindings after this one's.
        ViewDataBinding.executeBindingsOn(this.commonHeader);
    }

}
