/*
 * Binds a layout holding a WebView: mapBindings gathers five views using viewIdMap, four of them
 * go to WebViewBindingBase by position, and the ConstraintLayout at index 0 is kept as rootLayout
 * with its tag cleared. Construction finishes with invalidateAll, which sets the only dirty bit
 * and requests a rebind. Since nothing is bound, executeBindings merely takes and clears that bit
 * under the lock, after which hasPendingBindings returns false.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class WebViewBinding extends WebViewBindingBase {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    public final ConstraintLayout rootLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_top, 1);
        viewIdMap.put(R.id.btn_back, 2);
        viewIdMap.put(R.id.webview, 3);
        viewIdMap.put(R.id.iv_top_shadow, 4);
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: index 2 is backButton, index 4 shadowImage, index 1 topLayout and index 3
        // webView; viewIdMap above ties each index to its layout id.
        super(bindingComponent, root, 0
            // views
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.ImageView) bindings[4]
                    ,(LinearLayout) bindings[1]
                    , (WebView) bindings[3]);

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
