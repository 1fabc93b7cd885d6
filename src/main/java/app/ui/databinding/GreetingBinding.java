/*
 * Binds the greeting screen's views to typed fields. The two-argument constructor walks the root
 * once with mapBindings, collecting nine views into an array indexed by the numbers in viewIdMap.
 * The second constructor hands seven of those views to GreetingBindingBase and keeps two of its
 * own. No variables are bound, so the dirty-flag protocol is minimal: invalidateAll sets one bit
 * and asks for a rebind, hasPendingBindings reports whether any bit is set, and executeBindings
 * only clears the flags, always under the instance lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class GreetingBinding extends GreetingBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    public final LinearLayout infoLayout2;
    public final LinearLayout topLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Each entry gives a layout id its slot in the bindings array; slots 0 and 1 have no entry
        // here, and the two views read from them have their tags cleared in the constructor.
        viewIdMap.put(R.id.layout_greating_info, 2);
        viewIdMap.put(R.id.ll_top, 3);
        viewIdMap.put(R.id.btn_back, 4);
        viewIdMap.put(R.id.share_btn, 5);
        viewIdMap.put(R.id.rl_top, 6);
        viewIdMap.put(R.id.bottom_btn, 7);
        viewIdMap.put(R.id.greation_start, 8);
    }

    public GreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, one past the highest slot used (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public GreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            // views
                    , (android.widget.RelativeLayout) bindings[7]
                    , (android.widget.ImageView) bindings[4]
                    , (CardView) bindings[8]
                    , (View) bindings[2]
                    ,(LinearLayout) bindings[3]
                    , (android.widget.RelativeLayout) bindings[6]
                    , (android.widget.LinearLayout) bindings[5]);

        // Views
        infoLayout2 = (LinearLayout) bindings[0];
        infoLayout2.setTag(null);
        topLayout = (LinearLayout) bindings[1];
        topLayout.setTag(null);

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
