/*
 * Connects an inflated list layout to a refresh container, a recycler view, two layouts, three
 * text views and an included header. The constructor maps nine slots, passes them in
 * base-constructor order, tags the root and invalidates. The dirty flag, the pending check and the
 * binding pass all cover the header as well as this binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;

public class MarketReviewBinding extends MarketReviewBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Only the root at index 0 includes a layout. The header goes into slot 1, which leaves
        // slots 2 to 8 for the seven tagged views.
        sIncludes.setIncludes(0
            , new String[] {"common_header"}
            , new int[] {1}
            , new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshlayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.layout_market_review_empty, 4);
        sViewsWithIds.put(R.id.btn_market_review_empty, 5);
        sViewsWithIds.put(R.id.text_market_review_count, 6);
        sViewsWithIds.put(R.id.selectlayout, 7);
        sViewsWithIds.put(R.id.selecttext, 8);
    }
    // views
    public final ConstraintLayout mboundView0;

    public MarketReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MarketReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[5] and bindings[4] come first because the base constructor takes btnEmpty and
        // layoutEmpty first. Moving a cast changes which field receives which view.
        super(bindingComponent, root, 1
            , (NotoMediumTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (NotoMediumTextView) bindings[8]
            , (NotoBoldTextView) bindings[6]
            , (TitleBarBaseBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local-field count of 1 that is passed to the base
                // class.
                mDirtyFlags = 0x2L;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports pending work while its
        // header has any.
        if (commonHeader.hasPendingBindings()) {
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
        ViewDataBinding.executeBindingsOn(commonHeader);
    }
}
