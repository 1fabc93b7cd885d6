/*
 * Binds the clover history page. Two static tables tell mapBindings where the included header goes
 * and which views with ids fill which of 18 slots, and the constructor casts those slots in the
 * order PageBaseBinding expects. The included header binding, titleBar, is tied into every
 * lifecycle step: invalidating, checking or executing this binding does the same to the header.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CloverHistoryBinding extends PageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root ConstraintLayout, includes common_header, and its binding goes to slot
        // 1. For example, bindings[1] becomes the TitleBarBaseBinding argument below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 17 come from view ids. Slot 0 is the root and slot 1 is the include, so
        // neither appears in this table.
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.arrowLeft, 3);
        sViewsWithIds.put(R.id.yyyyMM, 4);
        sViewsWithIds.put(R.id.arrowRight, 5);
        sViewsWithIds.put(R.id.totalClover, 6);
        sViewsWithIds.put(R.id.saveClover, 7);
        sViewsWithIds.put(R.id.useClover, 8);
        sViewsWithIds.put(R.id.changeClover, 9);
        sViewsWithIds.put(R.id.allBtn, 10);
        sViewsWithIds.put(R.id.saveBtn, 11);
        sViewsWithIds.put(R.id.useBtn, 12);
        sViewsWithIds.put(R.id.changeBtn, 13);
        sViewsWithIds.put(R.id.recyclerview, 14);
        sViewsWithIds.put(R.id.loadingMainView, 15);
        sViewsWithIds.put(R.id.image_dialog_animation, 16);
        sViewsWithIds.put(R.id.emptView, 17);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public CloverHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CloverHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position to PageBaseBinding's parameters, so the slot indices
        // here must follow that signature. The value 1 is passed as the local field count.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (CustomTextView.NotoMediumTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (CustomTextView.NotoMediumTextView) bindings[7]
            , (app.ui.databinding.TitleBarBaseBinding) bindings[1]
            , (CustomTextView.NotoBoldTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (CustomTextView.NotoMediumTextView) bindings[8]
            , (CustomTextView.NotoMediumTextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero flag marks this binding dirty. The header is invalidated separately
                // because it keeps its own flags.
                dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending even when this binding's own flag is clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local variable shadows the field, so "this." is needed to read and reset the
            // field rather than the local.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the header's own pending bindings after this binding's flag is cleared.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
