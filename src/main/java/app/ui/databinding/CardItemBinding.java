/*
 * Binds the card row layout. A static table maps view ids to slots, mapBindings fills a nine-slot
 * array from the inflated root, and the constructor hands those slots to CardItemBaseBinding. The
 * binding has no variables or observed fields, so its dirty flag only marks that a rebind is
 * pending, and executeBindings just clears it.
 */
package app.ui.databinding;

import android.view.View;

import com.galvetia.parecis.amore.obvora.R;

public class CardItemBinding extends CardItemBaseBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other binding layouts, so mapBindings receives null for
        // includes.
        sIncludes = null;
        // Slot 0 is the root card, so views with ids start at slot 1. For example, R.id.cardName
        // lands in bindings[3], which the constructor casts to NotoBoldTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nameView, 1);
        sViewsWithIds.put(R.id.imageview, 2);
        sViewsWithIds.put(R.id.cardName, 3);
        sViewsWithIds.put(R.id.cardDelete, 4);
        sViewsWithIds.put(R.id.cardview, 5);
        sViewsWithIds.put(R.id.insmMthsView, 6);
        sViewsWithIds.put(R.id.insmMthsText, 7);
        sViewsWithIds.put(R.id.insmMthsIcon, 8);
    }

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView.NotoRegularTextView) bindings[4]
            , (CustomTextView.NotoBoldTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (CustomTextView.NotoRegularTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // The root's tag is cleared after mapping, then setRootTag links the root view back to
        // this binding.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The field starts with all bits set,
                // so hasPendingBindings already reports true before this runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
