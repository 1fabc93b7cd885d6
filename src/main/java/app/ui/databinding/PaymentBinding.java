/*
 * Binds the payment screen, which nests four included bindings (header, bottom button, card,
 * no-card) inside a sliding panel layout. mapBindings fills 12 slots using the include table and
 * the id table. The constructor passes those slots by position to SlidingPanelBaseBinding, and
 * each lifecycle method fans out to the four included bindings in the same order.
 */
package app.ui.databinding;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

public class PaymentBinding extends SlidingPanelBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // View slot 1 hosts two includes, placed in slots 6 and 7. Slot 2 hosts layout_card at
        // slot 4, and slot 3 hosts layout_none_card at slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"common_header", "layout_bottom_button"},
            new int[] {6, 7},
            new int[] {R.layout.common_header, R.layout.layout_bottom_button});
        sIncludes.setIncludes(2, 
            new String[] {"layout_card"},
            new int[] {4},
            new int[] {R.layout.layout_card});
        sIncludes.setIncludes(3, 
            new String[] {"layout_none_card"},
            new int[] {5},
            new int[] {R.layout.layout_none_card});
        // Only slots 8 to 11 come from ids. Slots 0 to 3 are container views with no id entry, and
        // slots 4 to 7 hold the included bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 8);
        sViewsWithIds.put(R.id.changeCard, 9);
        sViewsWithIds.put(R.id.slidedView, 10);
        sViewsWithIds.put(R.id.paymentView, 11);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by position. For example, cardContainer receives bindings[2], and
        // layoutCard receives bindings[4], the layout_card binding included inside it. The value 4
        // is the local field count.
        super(bindingComponent, root, 4
            , (app.ui.databinding.BottomBarBaseBinding) bindings[7]
            , (app.ui.databinding.CardItemBaseBinding) bindings[4]
            , (CustomTextView.NotoMediumTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (app.ui.databinding.CardViewBindingBase) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (CustomTextView.NotoMediumTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout) bindings[8]
            , (app.ui.databinding.TitleBarBaseBinding) bindings[6]
            );
        // The container views in slots 0 to 3 have their tags cleared once mapping is done, before
        // setRootTag links the root to this binding.
        this.contentView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.noneCardContainer.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks this binding dirty. The included bindings are invalidated next
                // because each tracks its own flags.
                mDirtyFlags = 0x10L;
        }
        layoutCard.invalidateAll();
        layoutNoneCard.invalidateAll();
        commonHeader.invalidateAll();
        layoutBottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first included binding with pending work, so the order only affects
        // how many bindings are checked.
        if (layoutCard.hasPendingBindings()) {
            return true;
        }
        if (layoutNoneCard.hasPendingBindings()) {
            return true;
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each included binding executes its own pending bindings after this binding's flag is
        // cleared.
        executeBindingsOn(layoutCard);
        executeBindingsOn(layoutNoneCard);
        executeBindingsOn(commonHeader);
        executeBindingsOn(layoutBottomButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
