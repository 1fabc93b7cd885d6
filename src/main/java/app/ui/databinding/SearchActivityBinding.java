/*
 * Binds the search screen's layout: the two-argument constructor collects eight views through
 * mapBindings using viewIdMap, and the three-argument one passes all of them to SearchBindingBase
 * by position, keeping no view fields of its own. Unlike the other bindings in this package, the
 * view at index 0 goes to a base-class field, shortcutLayout, whose tag is then cleared. Rebind
 * state is a single flag guarded by the instance lock; invalidateAll sets it and requests a
 * rebind, and executeBindings just takes and zeroes it since nothing is bound.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class SearchActivityBinding extends SearchBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.btn_search_back, 1);
        viewIdMap.put(R.id.edit_recent_word, 2);
        viewIdMap.put(R.id.btnSearchDel, 3);
        viewIdMap.put(R.id.btnSearch, 4);
        viewIdMap.put(R.id.fragment_search_container, 5);
        viewIdMap.put(R.id.shortcutView, 6);
        viewIdMap.put(R.id.shortcutRecyclerView, 7);
    }

    public SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    public SearchActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind by position, so backButton receives index 4, clearButton index 1 and
        // searchButton index 3; check viewIdMap before renaming or reordering any of them.
        super(bindingComponent, root, 0
            // views
                    , (android.widget.ImageView) bindings[4]
                    , (android.widget.ImageView) bindings[1]
                    , (android.widget.ImageView) bindings[3]
                    , (CustomEditTextView.NotoMediumEditTextView) bindings[2]
                    , (FrameLayout) bindings[5]
                    ,(LinearLayout) bindings[0]
                    , (RecyclerView) bindings[7]
                    , (android.widget.LinearLayout) bindings[6]);

        // Views
        shortcutLayout.setTag(null);

        // root tag
        setRootTag(root);

        // invalidate all and request rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // rebind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
