/*
 * Binds the address layout. A static id table gives each tagged view a slot, mapBindings fills a
 * five-element array from the root, and the constructor hands slots 1 to 4 to the base and keeps
 * slot 0 as the root. The layout binds no expressions, so invalidation only sets a flag and
 * schedules a rebind, and executeBindings clears that flag.
 */
package app.ui.databinding;

import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class AddressInfoBinding extends AddressInfoBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slot numbers are the array indexes the constructor reads later. Slot 0 is reserved for the
    // root, which is not listed here.
    viewIds.put(R.id.tv_change_addr, 1);
    viewIds.put(R.id.tv_return_addr, 2);
    viewIds.put(R.id.tv_name, 3);
    viewIds.put(R.id.tv_phone_num, 4);
  }

  public final LinearLayout rootLayout;

  public long dirtyFlags;

  public AddressInfoBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public AddressInfoBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Argument order follows the base constructor, not slot order. Slot 1 (tv_change_addr) becomes
    // changeAddressText, and slot 2 (tv_return_addr) goes last as returnAddressText.
    super(bindingComponent, root, 0
        , (NotoRegularTextView) bindings[1]
        , (NotoRegularTextView) bindings[3]
        , (NotoRegularTextView) bindings[4]
        , (NotoRegularTextView) bindings[2]
    );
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
      // Read and clear happen under one lock, so an update from invalidateAll() is not dropped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
