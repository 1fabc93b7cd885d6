/*
 * Binds the market list layout. The swipe layout and the list take slots 1 and 2, mapBindings
 * fills a three-element array, and the LinearLayout root at slot 0 is kept on this class. The rest
 * is the plain flag lifecycle: construction invalidates, which sets bit 0 and requests a rebind,
 * and executeBindings later resets the flags to zero.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class MarketListBinding extends MarketListBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.swipe_market_list, 1);
    viewIds.put(R.id.recycler_market_list, 2);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public MarketListBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public MarketListBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The base takes the list first (slot 2) and the swipe layout second (slot 1).
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (SwipeRefreshLayout) bindings[1]
    );
    // Setting -1 turns on every bit, so the binding is pending even before invalidateAll narrows
    // the flags to 0x1.
    dirtyFlags = -1;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing under the lock keeps it atomic with invalidateAll().
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
