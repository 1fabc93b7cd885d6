package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class BasketBinding extends BasketBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the casts in the three-argument constructor: slot 1 is cast to
     * ImageView and slot 2 to NotoBoldTextView.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.btn_basket_back, 1);
        viewsWithIds.put(R.id.tv_basket_title, 2);
    }

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public BasketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public BasketBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1], (NotoBoldTextView) views[2]);
        // -1 sets every bit, so a binding is pending from construction; invalidateAll below
        // replaces it with 1, which still reads as pending.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) views[0];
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


}
