/*
 * Concrete binding for the web screen. The id table places the close, back, title and web views in
 * slots 1 to 4. The two-argument constructor has mapBindings fill a five-slot array from the
 * inflated root. The three-argument constructor passes those slots to GreetingWebBinding and keeps
 * the root LinearLayout. No local fields or variables are bound, so invalidateAll is the only
 * thing that sets the dirty word, and executeBindings clears it.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class GreetingWebBindingImpl extends GreetingWebBinding {
  /**
   * A null value here means this layout includes no other binding layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps each view id to its slot in the bindings array. The slot numbers fix which array index
   * each constructor argument is cast from.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final LinearLayout rootLayout;
  
  /**
   * Starts at -1 so every bit is set and the first pass counts as dirty.
   */
  public long dirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.btn_close, 1);
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.tltle, 3);
    sViewsWithIds.put(R.id.greating_webview, 4);
  }
  
  public GreetingWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the slot count: the root at index 0 plus the four ids mapped above, 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // The word is copied and zeroed under the lock. With no bound expressions, no view changes
    // follow.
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
      // 1 is the only bit in use, since the local field count is 0. Any nonzero value reads as
      // pending.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public GreetingWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the slot numbers in sViewsWithIds. For example, btn_back is slot 2, so
    // it is cast from bindings[2].
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[1], (WebView)bindings[4], (NotoMediumTextView)bindings[3]);
    this.rootLayout = (LinearLayout)bindings[0];
    // Clears the root tag so it is not mistaken for a binding marker after inflation.
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root, so it can be found again from that view.
    setRootTag(root);
    // The constructor ends by scheduling the first bind pass, after every field has been assigned.
    invalidateAll();
  }
}
