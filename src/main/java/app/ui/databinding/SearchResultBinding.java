/*
 * Binds a layout that embeds common_header through an include, so its invalidation, pending check
 * and rebind each cover both itself and the nested header binding. mapBindings fills a five-slot
 * array: slot 1 holds the included header's binding, slots 2 to 4 the scroll view, card and list
 * named in viewIdMap, and slot 0 the ConstraintLayout kept as rootLayout. The constructor passes 1
 * as the local field count, matching the single include.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.parecis.amore.obvora.R;

public class SearchResultBinding extends CardListBaseBinding {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    static {
        // Index 0 is the view holding the include; the header's binding is placed in slot 1 of the
        // bindings array, and the layout id tells the mapper which layout to bind there.
        includes.setIncludes(0, new String[]{"common_header"}, new int[]{1}, new int[]{R.layout.common_header});
    }

    // Views
    public final ConstraintLayout rootLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.nestedScrollView, 2);
        viewIdMap.put(R.id.mainView, 3);
        viewIdMap.put(R.id.recyclerview, 4);
    }

    public SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,1
            // views
                    , (CardView) bindings[3]
                    , (NestedScrollView) bindings[2]
                    ,(RecyclerView) bindings[4]
            // include layouts
            , (TitleBarBaseBinding) bindings[1]);

        // Views
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // root tag
        setRootTag(root);

        // invalidate all and request rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 rather than 0x1 as the other bindings do; the header's own pending
                // state lives in its binding, which is invalidated next.
                dirtyFlags = 0x2L;
        }
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeader.hasPendingBindings()) {
            return true;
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
        // Runs the header's pending bindings after this binding's flags are taken and cleared;
        // executeBindingsOn is the ViewDataBinding helper for included bindings.
        executeBindingsOn(commonHeader);
    }

}
