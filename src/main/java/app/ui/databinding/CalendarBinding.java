package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class CalendarBinding extends CalendarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layout_drag, 1);
        viewsWithIds.put(R.id.calendarTextView, 2);
        viewsWithIds.put(R.id.calendarRecyclerView, 3);
    }

    public long dirtyFlags;

    /**
     * The base class's rootLayout holds the layout_drag view from slot 1; this field holds the
     * actual root from slot 0.
     */
    public final ConstraintLayout rootLayout3;

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (RecyclerView) views[3], (NotoMediumTextView) views[2], (ConstraintLayout) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout3 = (ConstraintLayout) views[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        // requestRebind is called outside the synchronized block, so scheduling the rebind does
        // not hold this object's lock.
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
