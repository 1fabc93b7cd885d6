/*
 * Wires the all-row layout into its base. The static viewIds table assigns slots 1 to 5,
 * mapBindings returns a six-element array with the root at slot 0, and the constructor casts each
 * slot to its field. With no included layouts and no local fields, the dirty flag is the whole
 * binding state: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears
 * it.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class AllRowListBinding extends AllRowListBaseBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_sub_title, 1);
        viewIds.put(R.id.view_item_all_row, 2);
        viewIds.put(R.id.cb_item_all_row, 3);
        viewIds.put(R.id.tv_item_all_row, 4);
        viewIds.put(R.id.rv, 5);
    }

    public final LinearLayout rootLayout;

    /**
     * Starting at -1 leaves every bit set, so the binding reads as pending from construction until
     * the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public AllRowListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public AllRowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (view_item_all_row) becomes rowContainer and slot 1 (tv_sub_title) becomes
        // titleText.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[3]
                , (RecyclerView) bindings[5]
                , (NotoMediumTextView) bindings[4]
                , (NotoBoldTextView) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
