/*
 * Binds the bottom bar layout, whose root is itself one of the base's fields. Slot 0 of the
 * mapBindings array becomes rootLayout, and slots 1 and 2 become the shadow and the button. No
 * expressions are bound, so the flag lifecycle only tracks whether a rebind is due.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class BottomBarBinding extends BottomBarBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slot numbers index the three-element array from mapBindings; slot 0 is the root.
    viewIds.put(R.id.bottomShadow, 1);
    viewIds.put(R.id.bottomBtn, 2);
  }

  public long dirtyFlags;

  public BottomBarBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  public BottomBarBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
        , (NotoMediumTextView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
    );
    dirtyFlags = -1;
    // Uses the inherited rootLayout, which the super call has already filled from slot 0, so this
    // line must come after that call.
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
      // The swap is atomic with invalidateAll() under the same lock.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
