/*
 * Builds a layout that includes the common basket header. The static tables tell mapBindings to
 * bind the include into slot 1 and find the shadow image at slot 2, with the root at slot 0. The
 * outer binding forwards each phase to the header binding, so invalidating, checking or executing
 * this binding also covers the child.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class BasketShadowBinding extends BasketShadowBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(3);
        // Includes sit under the view at slot 0, the root. The header layout is bound into slot 1
        // and appears in the array as its own binding object, which is why the constructor casts
        // it to BasketBaseBinding.
        includes.setIncludes(0, new String[]{"common_basket_header"}, new int[]{1}, new int[]{R.layout.common_basket_header});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_top_shadow, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public BasketShadowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public BasketShadowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves flag bit 0 for one local field, which is why
        // invalidateAll uses the next bit, 0x2.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (BasketBaseBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated after this binding's own flag is set, so hasPendingBindings
        // reports true from either side.
        basketHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (basketHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Executes the header's pending bindings as part of this same pass.
        executeBindingsOn(basketHeader);
    }
}
