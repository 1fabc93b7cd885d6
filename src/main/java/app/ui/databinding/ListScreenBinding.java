/*
 * Binds the list screen layout to its base. viewIds gives seven views slots 1 to 7, mapBindings
 * returns an eight-element array with the root at slot 0, and the constructor casts each slot into
 * the base's field order. With no local fields or expressions, one flag bit records a pending
 * rebind, which executeBindings clears.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class ListScreenBinding extends ListScreenBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.btn_back, 1);
    viewIds.put(R.id.refreshlayout, 2);
    viewIds.put(R.id.selectlayout, 3);
    viewIds.put(R.id.selecttext, 4);
    viewIds.put(R.id.recyclerview, 5);
    viewIds.put(R.id.messageview, 6);
    viewIds.put(R.id.messageText, 7);
  }

  public long dirtyFlags;

  public ListScreenBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
  }

  public ListScreenBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Each cast must match the view type found at that slot, or construction throws
    // ClassCastException. Slot 0, the root, fills the base's rootLayout.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (NotoMediumTextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (NotoRegularTextView) bindings[4]
    );
    dirtyFlags = -1;
    // Relies on the base having set rootLayout from slot 0 in the super call.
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
