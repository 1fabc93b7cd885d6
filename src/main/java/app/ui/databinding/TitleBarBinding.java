package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class TitleBarBinding extends TitleBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.btn_back, 2);
        // The title id comes from an R class in another package; only its integer value matters to
        // mapBindings.
        viewsWithIds.put(com.elvelia.and.base.R.id.title, 3);
        viewsWithIds.put(R.id.btn_share, 4);
        viewsWithIds.put(R.id.iv_top_shadow, 5);
    }

    public long dirtyFlags;

    public final ConstraintLayout rootLayout2;

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[2], (ImageView) views[4], (ImageView) views[5], (NotoBoldTextView) views[3], (ConstraintLayout) views[1]);
        // From here the flag goes -1, then 1 in invalidateAll, then 0 once executeBindings runs.
        this.dirtyFlags = -1;
        this.rootLayout2 = (ConstraintLayout) views[0];
        this.rootLayout2.setTag(null);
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
