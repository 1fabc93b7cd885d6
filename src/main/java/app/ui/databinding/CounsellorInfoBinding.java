/*
 * Concrete binding for a layout with eleven id-tagged views and no includes, mapped into a 12-slot
 * array. Slot 0 becomes its own rootLayout, and slots 1 to 11 are cast into
 * CounsellorPaymentBaseBinding's fields. The dirty flags only drive rebind scheduling:
 * executeBindings clears them and applies no expressions, and invalidateAll sets one flag and
 * requests a rebind.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CounsellorInfoBinding extends CounsellorPaymentBaseBinding {
  /**
   * Null because the layout has no included layouts, so mapBindings creates no child bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Slots 1 to 11 each hold one view id. Slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Nonzero at construction, so hasPendingBindings is true until the first executeBindings.
   */
  public long dirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(R.id.counsellorName, 1);
    sViewsWithIds.put(R.id.calendarLinearlayout, 2);
    sViewsWithIds.put(R.id.mmdd, 3);
    sViewsWithIds.put(R.id.dayView, 4);
    sViewsWithIds.put(R.id.slash, 5);
    sViewsWithIds.put(R.id.day, 6);
    sViewsWithIds.put(R.id.constraintlayout1, 7);
    sViewsWithIds.put(R.id.amt, 8);
    sViewsWithIds.put(R.id.btnPayment, 9);
    sViewsWithIds.put(R.id.line, 10);
    sViewsWithIds.put(R.id.counsellorInfo, 11);
  }
  
  public CounsellorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 12 covers slot 0 plus the eleven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // Swaps the flags to zero under the lock. No view expression follows, so a pass only clears
    // the pending state.
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    // Whole check runs under the lock; with no children, the flags alone decide the answer.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single nonzero value is enough to mark the binding pending.
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public CounsellorInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the id table: bindings[8] becomes amountText and bindings[9] paymentButton. The
    // base parameter order differs from slot order, so each index must be checked against the
    // table.
    super(bindingComponent, root, 0, (NotoBoldTextView)bindings[8], (CardView)bindings[9], (LinearLayout)bindings[2], (ConstraintLayout)bindings[7], (NotoMediumTextView)bindings[11], (NotoMediumTextView)bindings[1], (NotoMediumTextView)bindings[6], (LinearLayout)bindings[4], (View)bindings[10], (NotoMediumTextView)bindings[3], (NotoMediumTextView)bindings[5]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clearing the root tag precedes setRootTag(root), matching the other bindings.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
