/*
 * Binds the market info layout. Four ID-addressed views and the root are mapped into a five-slot
 * array, and the four views are cast into the MarketInfoBase fields. mDirtyFlags follows the usual
 * cycle: invalidateAll sets bit 0 and requests a rebind, hasPendingBindings checks it, and
 * executeBindings clears it under the lock without updating any views.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class MarketInfoBinding extends MarketInfoBase {
    /* include ... */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four IDs fill slots 1 to 4. mapBindings is given a length of 5, so slot 0 holds the
     * root, which is why the constructor reads rootLayout from bindings[0].
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_market_info_back, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.listCnt, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;
    /**
     * 처리
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
        return false;
    }
    /**
     * 변경
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is free because the superclass is given zero local fields.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    public MarketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root
            , ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }
    public MarketInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameters of MarketInfoBase, so slots 3 and 2 are out of ID order.
        // listCnt in slot 3 becomes titleView, and nestedScrollView in slot 2 becomes scrollView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (NotoMediumTextView) bindings[3]
            , (NestedScrollView) bindings[2]
                , (RecyclerView) bindings[4]
        );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapping used on the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        // root
        this.setRootTag(root);
        // loads
        this.invalidateAll();
    }
}
