/*
 * Concrete binding for a layout with seventeen id-tagged views and no includes, mapped into an
 * 18-slot array. Slot 0 becomes scrollView, and slots 1 to 17 are cast into MyInfoBaseBinding's
 * fields in that class's parameter order, not slot order. No binding expressions exist.
 * executeBindings only clears the dirty flags that invalidateAll set, and invalidateAll requests
 * the rebind.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class MyGreetingBinding extends MyInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Cast from slot 0, the root of the mapped tree.
   */
  public final NestedScrollView scrollView;
  
  /**
   * Nonzero at construction, so pending work is reported before any pass runs.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Slots 1 to 17 each hold one view id. Slot 0 is left for the root.
    sViewsWithIds.put(R.id.my_greating, 1);
    sViewsWithIds.put(R.id.btn_change, 2);
    sViewsWithIds.put(R.id.diet_design_view, 3);
    sViewsWithIds.put(R.id.plan_layout, 4);
    sViewsWithIds.put(R.id.order_layout, 5);
    sViewsWithIds.put(R.id.phone_layout, 6);
    sViewsWithIds.put(R.id.ll_counsellor, 7);
    sViewsWithIds.put(R.id.ll_change, 8);
    sViewsWithIds.put(R.id.tv_change, 9);
    sViewsWithIds.put(R.id.iv_change, 10);
    sViewsWithIds.put(R.id.ll_counsel_info, 11);
    sViewsWithIds.put(R.id.counsellor_name, 12);
    sViewsWithIds.put(R.id.counsellor_office, 13);
    sViewsWithIds.put(R.id.ll_select, 14);
    sViewsWithIds.put(R.id.tv_select, 15);
    sViewsWithIds.put(R.id.ll_check, 16);
    sViewsWithIds.put(R.id.tv_check, 17);
  }
  
  public MyGreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 18 covers slot 0 plus the seventeen mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // The lock makes read-and-clear one step, so a concurrent invalidateAll is kept for the next
    // pass rather than lost.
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
    // Any nonzero value marks the binding pending for hasPendingBindings.
    synchronized (this) {
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public MyGreetingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ. For example, bindings[2] becomes btnChange,
    // bindings[12] counsellorName and bindings[1] greetingLayout, so each cast must be checked
    // against the id table.
    super(bindingComponent, root, 0, (LinearLayout)bindings[2], (NotoBoldTextView)bindings[12], (NotoMediumTextView)bindings[13], (LinearLayout)bindings[3], (ImageView)bindings[10], (LinearLayout)bindings[8], (LinearLayout)bindings[16], (LinearLayout)bindings[11], (LinearLayout)bindings[7], (LinearLayout)bindings[14], (LinearLayout)bindings[1], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (LinearLayout)bindings[4], (NotoMediumTextView)bindings[9], (NotoRegularTextView)bindings[17], (NotoRegularTextView)bindings[15]);
    this.scrollView = (NestedScrollView)bindings[0];
    // Clears the root's tag, as every concrete binding here does before setRootTag(root).
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
