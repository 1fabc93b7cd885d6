/*
 * Binds the header layout. The static table places the top bar, back button, change text and
 * shadow in slots 1 to 4, and mapBindings fills a five-element array from the root. The
 * constructor hands those views to the base and keeps the ConstraintLayout at slot 0. Invalidation
 * only sets one bit and asks for a rebind, and executeBindings clears it again.
 */
package app.ui.databinding;

import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class HeaderBinding extends HeaderBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ll_top, 1);
    viewIds.put(R.id.btn_back, 2);
    viewIds.put(R.id.tv_change, 3);
    viewIds.put(R.id.iv_top_shadow, 4);
  }

  public final ConstraintLayout rootLayout;

  public long dirtyFlags;

  public HeaderBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
  }

  public HeaderBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Base order differs from slot order: back button (2), shadow (4), top bar (1), change text
    // (3).
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[1]
        , (NotoRegularTextView) bindings[3]
    );
    // -1 marks everything pending until invalidateAll() runs.
    dirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then records this binding on the
    // root view.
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
