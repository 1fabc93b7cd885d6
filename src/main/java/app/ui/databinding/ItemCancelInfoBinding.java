package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class ItemCancelInfoBinding extends RadioGroupBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rb_1, 1);
        viewsWithIds.put(R.id.rb_2, 2);
        viewsWithIds.put(R.id.rb_3, 3);
        viewsWithIds.put(R.id.rb_4, 4);
        viewsWithIds.put(R.id.rb_5, 5);
    }

    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public ItemCancelInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 must be one more than the highest slot in viewsWithIds; a smaller count
        // would leave mapBindings' array too short to hold slot 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public ItemCancelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (RadioButton) views[1], (RadioButton) views[2], (RadioButton) views[3], (RadioButton) views[4], (RadioButton) views[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means a concurrent invalidateAll is either seen
            // here or sets the flag back to 1 for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
