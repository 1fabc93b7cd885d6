package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.parecis.amore.obvora.R;

/**
 * MarketListLayoutBase receives the child bindings and the views. This class adds the content
 * layout field and the dirty-flag overrides.
 */
public class MarketPlanListBinding extends MarketListLayoutBase {
    /* include ... */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-to-slot table. Slots 4, 5 and 6 map to the swipe layout, the scroll view and the
     * recycler that are passed to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 matches the bindings array size.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes are keyed by slot 1, the content layout. loading_animation goes in slot 2
        // and reward_main_type_copyright in slot 3, matched by position.
        sIncludes.setIncludes(1, new String[] {"loading_animation", "reward_main_type_copyright"}, new int[] {2, 3}, new int[] {R.layout.loading_animation, R.layout.reward_main_type_copyright});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_market_list, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.recycler_market_list, 6);
    }
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;
    // views
    public final LinearLayout contentLayout;
    /**
     * 처리
     * @see ViewDataBinding#executeBindings()
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped under the lock, so a concurrent invalidate survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layouts in this pass.
        ViewDataBinding.executeBindingsOn(this.loadingBinding);
        // Each child's pending pass runs now, the loading child first.
        ViewDataBinding.executeBindingsOn(this.copyrightBinding);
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
        // A pending child makes this binding pending as well.
        if(this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        if(this.copyrightBinding.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding's flags are zero and neither child is pending.
        return false;
    }
    /**
     * 변경
     * @see ViewDataBinding#invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Two local fields take bits 0 and 1, so the full-invalidate bit here is 1 << 2 = 4.
            this.mDirtyFlags = 4L;
        }
        this.loadingBinding.invalidateAll();
        this.copyrightBinding.invalidateAll();
        // Both children are invalidated first so a full rebind reaches the included layouts. One
        // pass is then scheduled.
        this.requestRebind();
    }
    public MarketPlanListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 is the highest slot (6) plus one.
        this(bindingComponent, root
            , ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
        );
    }
    /**
     * The casts follow the parent's parameter order: slot 3 (the reward_main_type_copyright
     * include) comes first, then slot 2 (the loading_animation include), then slot 0 as the root,
     * then slots 5, 6 and 4.
     */
    public MarketPlanListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is one local field for each included binding. The dirty bit in invalidateAll
        // depends on it.
        super(bindingComponent, root, 2
            , (RewardInfoBaseBinding) bindings[3]
            , (DialogAnimationBindingBase) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[4]
        );
        // views
        this.contentLayout = (LinearLayout) bindings[1];
        // The root comes from slot 0 through the superclass. Its tag and the content layout's tag
        // are cleared so they are not mapped again.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // root
        this.setRootTag(root);
        // loads
        this.invalidateAll();
    }
}
