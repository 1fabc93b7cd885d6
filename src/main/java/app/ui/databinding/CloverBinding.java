/*
 * Binds a layout that has an included header and seventeen further views with ids: arrows, a
 * yyyyMM label, totals, four buttons with their labels, a recycler view, and loading and empty
 * views. mapBindings fills a 19-slot array, and through sIncludes, slot 1 receives the header's
 * own binding. The second constructor casts the slots into ContentPageBinding's constructor and
 * keeps slot 0 as rootLayout. Invalidation, the pending check and execution each also act on
 * includedHeader, so the header stays in step with this binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class CloverBinding extends ContentPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // the header layout is included at binding index 1
    static {
        // IncludedLayouts(19) matches the 19 slots passed to mapBindings. setIncludes(0, ...)
        // states that the include sits inside the view at slot 0. Its binding, for
        // R.layout.common_header, goes into slot 1, which the constructor casts to
        // TitleBarBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {1}, new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because the include takes slot 1.
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.arrowLeft, 3);
        sViewsWithIds.put(R.id.yyyyMM, 4);
        sViewsWithIds.put(R.id.arrowRight, 5);
        sViewsWithIds.put(R.id.totalClover, 6);
        sViewsWithIds.put(R.id.expirationView, 7);
        sViewsWithIds.put(R.id.saveClover, 8);
        sViewsWithIds.put(R.id.useClover, 9);
        sViewsWithIds.put(R.id.changeClover, 10);
        sViewsWithIds.put(R.id.allBtn, 11);
        sViewsWithIds.put(R.id.saveBtn, 12);
        sViewsWithIds.put(R.id.useBtn, 13);
        sViewsWithIds.put(R.id.changeBtn, 14);
        sViewsWithIds.put(R.id.recyclerview, 15);
        sViewsWithIds.put(R.id.loadingMainView, 16);
        sViewsWithIds.put(R.id.image_dialog_animation, 17);
        sViewsWithIds.put(R.id.emptView, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CloverBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 19 slots: the root at 0, the header at 1 and the ids at 2 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
        public CloverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, where the layouts without an include pass 0. Each cast
        // picks its slot by id. For example, (NotoMediumTextView) bindings[4] is the view with
        // R.id.yyyyMM, and (TitleBarBaseBinding) bindings[1] is the included header's binding.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[14]
            , (NotoMediumTextView) bindings[10]
            , (LinearLayout) bindings[18]
            , (NotoRegularTextView) bindings[7]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[16]
            , (NestedScrollView) bindings[2]
            , (RecyclerView) bindings[15]
            , (RelativeLayout) bindings[12]
            , (NotoMediumTextView) bindings[8]
            , (TitleBarBaseBinding) bindings[1]
            , (NotoBoldTextView) bindings[6]
            , (RelativeLayout) bindings[13]
            , (NotoMediumTextView) bindings[9]
            , (NotoMediumTextView) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared once mapBindings has finished
        // with it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 where layouts without includes use 0x1. The header also gets invalidateAll() so
                // both are invalidated together.
                mDirtyFlags = 0x2L;
        }
        // The header is invalidated before requestRebind, so by the time the rebind runs both
        // bindings are dirty.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either its own flags or the header's are set.
        // Checking only mDirtyFlags would miss header changes.
        if (includedHeader.hasPendingBindings()) {
            return true;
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
        // Running the header's bindings here means that a single rebind of this binding also
        // brings the header up to date.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
