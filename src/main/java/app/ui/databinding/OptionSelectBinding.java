/*
 * Binds the option select screen: a RelativeLayout root and nine views, namely three
 * LinearLayouts, a NestedScrollView, a RecyclerView and four text views. The two-argument
 * constructor scans ten slots with mapBindings. The array constructor casts nine of them for
 * AbstractRecyclerBinding and keeps slot 0 as rootLayout. There are no variables to bind, so a
 * pass only resets dirtyFlags.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class OptionSelectBinding extends AbstractRecyclerBinding {
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;
    public final RelativeLayout rootLayout;

    static {
        viewIdMap.put(R.id.containerview, 1);
        viewIdMap.put(R.id.optionNestedScrollView, 2);
        viewIdMap.put(R.id.layout_item_option_select, 3);
        viewIdMap.put(R.id.text_item_option_name, 4);
        viewIdMap.put(R.id.recyclerview, 5);
        viewIdMap.put(R.id.linearLayout_price, 6);
        viewIdMap.put(R.id.textView_price, 7);
        viewIdMap.put(R.id.text_market_basket, 8);
        viewIdMap.put(R.id.text_market_payment, 9);
    }

    public OptionSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is the root slot plus the nine mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock; no view is updated, so a pass only marks
            // the binding clean.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public OptionSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent grouped by type, not in ID order: layouts 1, 3, 6, then 2 and 5,
        // then text views 4, 8, 9, 7.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (NestedScrollView) bindings[2], (RecyclerView) bindings[5], (NotoRegularTextView) bindings[4], (NotoMediumTextView) bindings[8], (NotoMediumTextView) bindings[9], (NotoRegularTextView) bindings[7]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
