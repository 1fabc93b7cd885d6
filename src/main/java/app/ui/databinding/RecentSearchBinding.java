/*
 * Binds a recent-search layout whose root is a nested scroll view. It holds a delete button, a
 * recycler view of recent words with an empty layout, and a content recycler view with its own
 * empty layout. mapBindings fills a 6-slot array from five id mappings plus the root, and the
 * second constructor casts the slots into ScrollRecyclerBinding's constructor. mDirtyFlags only
 * records that a rebind was requested, and executeBindings clears it.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class RecentSearchBinding extends ScrollRecyclerBinding {

    /**
     * Null because the layout has no included bindings. Unlike the other bindings here, it is
     * initialised inline rather than in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnRecentDelete, 1);
        sViewsWithIds.put(R.id.recentWordRecyclerView, 2);
        sViewsWithIds.put(R.id.emptLayout, 3);
        sViewsWithIds.put(R.id.contentRecyclerView, 4);
        sViewsWithIds.put(R.id.contentEmptLayout, 5);
    }

    public RecentSearchBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0 and ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
        public RecentSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. For example, (NotoMediumTextView) bindings[1]
        // is the view with R.id.btnRecentDelete. Slot 0, the root, is passed as the
        // NestedScrollView argument, so this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (NotoMediumTextView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // The root reached through scrollView has its mapBindings tag cleared, and setRootTag then
        // ties this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a newly built binding always runs executeBindings()
        // at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; setting it makes hasPendingBindings() report pending
                // work.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock that invalidateAll also uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
