/*
 * Binds the change-card layout. The static tables tell ViewDataBinding.mapBindings where three
 * included layouts and one ID-addressed view sit, and the constructor casts the six-slot result
 * into the fields of ChangeCardBase. Dirty state lives in mDirtyFlags, guarded by this object's
 * lock. invalidateAll marks this binding and the nested ones and then requests a rebind.
 * executeBindings later clears the flags and runs each nested binding.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class ChangeCardBinding extends ChangeCardBase {
    /* include ... */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // These includes sit under slot 0, the root. layout_none_card fills slot 3 and
        // common_header fills slot 4, and the constructor hands them to commonHeader and
        // cardBinding.
        sIncludes.setIncludes(0, new String[] {"layout_none_card", "common_header"}, new int[] {3, 4}, new int[] {R.layout.layout_none_card, R.layout.common_header});
        // Slot 1, contentLayout, contains layout_card, so its binding lands in slot 2 and becomes
        // noneCard.
        sIncludes.setIncludes(1, new String[] {"layout_card"}, new int[] {2}, new int[] {R.layout.layout_card});
        sViewsWithIds = new SparseIntArray();
        // This is the only view found by ID. It takes slot 5 and becomes titleView, which makes
        // six slots in all.
        sViewsWithIds.put(R.id.changeCard, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass.
     */
    public long mDirtyFlags = -1;
    /**
     * 처리
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change marked after the swap starts
        // a new pass instead of being merged into this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.noneCard);
        ViewDataBinding.executeBindingsOn(this.commonHeader);
        ViewDataBinding.executeBindingsOn(this.cardBinding);
    }
    /**
     * 여부
     * @see ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any nested binding with pending work makes the whole card pending, even when this
        // binding's own flags are zero.
        if(this.noneCard.hasPendingBindings()) {
            return true;
        }
        if(this.commonHeader.hasPendingBindings()) {
            return true;
        }
        if(this.cardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * 변경
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is bit 3, one past bits 0 to 2, which the three local fields passed to the
            // superclass occupy.
            this.mDirtyFlags = 8L;
        }
        this.noneCard.invalidateAll();
        this.commonHeader.invalidateAll();
        this.cardBinding.invalidateAll();
        this.requestRebind();
    }
    public ChangeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }
    public ChangeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CardItemBaseBinding) bindings[2]
            , (NotoMediumTextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (CardViewBindingBase) bindings[3]
            , (TitleBarBaseBinding) bindings[4]
        );
        // views
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // root
        this.setRootTag(root);
        // loads
        this.invalidateAll();
    }
}
