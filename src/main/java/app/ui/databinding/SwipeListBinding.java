/*
 * Concrete binding for a list layout that maps a 4-slot view array into ContentListBaseBinding's
 * four views. Slot 0 is the root container, and three id-tagged views fill slots 1 to 3. There are
 * no includes or expressions. The dirty flags set by invalidateAll only schedule a pass, and
 * executeBindings clears them.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvetia.parecis.amore.obvora.R;

public class SwipeListBinding extends ContentListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags = -1L;
  
  static {
    // Three ids take slots 1 to 3. Slot 0 is left for the root.
    sViewsWithIds.put(R.id.swipe_layout, 1);
    sViewsWithIds.put(R.id.content_recyclerview, 2);
    sViewsWithIds.put(R.id.floatingButton, 3);
  }
  
  public SwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 4 covers the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single nonzero flag is the only state; it makes hasPendingBindings true until
      // executeBindings clears it.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public SwipeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2] becomes contentList and bindings[1] swipeLayout. The base parameter order
    // differs from slot order, so the indices must follow the id table.
    super(bindingComponent, root, 0, (RecyclerView)bindings[2], (FloatingActionButton)bindings[3], (ConstraintLayout)bindings[0], (SwipeRefreshLayout)bindings[1]);
    // Clears the tag through the inherited rootLayout, which is slot 0, before linking the root
    // with setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
