/*
 * Gives DialogAnimationBindingBase its image and root from a two-slot array, which mapBindings
 * fills using the single id entry. The constructor then tags the root with this binding and
 * schedules a first pass. Dirty tracking is one word under the binding's monitor: invalidateAll
 * sets it to 0x1, hasPendingBindings reads it, and executeBindings clears it with nothing else to
 * apply.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Dialog binding: an image found by id inside a LinearLayout root.
 */
public class LoadingAnimationBinding extends DialogAnimationBindingBase  {

    /**
     * With no includes, mapBindings looks up views by id only.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.image_dialog_animation, 1);
    }
    
    /**
     * All bits stay set until the constructor's invalidateAll narrows the word to 0x1.
     */
    public long dirtyFlags = -1L;
    public LoadingAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the animation image at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_BY_ID));
    }
    public LoadingAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] goes to the base's rootLayout field, which is why this class
        // declares no root field of its own.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Relies on super having already assigned rootLayout; clearing its tag before super
        // returned would fail.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sole flag bit, since there are no local fields.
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
            // Zeroing under the lock lets a later invalidateAll mark the binding pending again.
            this.dirtyFlags = 0;
        }
    }

}
