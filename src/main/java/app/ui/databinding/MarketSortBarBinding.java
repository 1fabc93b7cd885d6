/*
 * Concrete sort-bar binding that maps a 6-slot view array and casts each slot into
 * SortBarBaseBinding's fields. Slot 0 is the CoordinatorLayout root, and slots 1 to 5 come from
 * five id-tagged views. There are no includes and no binding expressions. The dirty flags only
 * record whether a rebind is pending, and executeBindings clears them.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class MarketSortBarBinding extends SortBarBaseBinding {
  /**
   * Null because the layout has no included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long dirtyFlags = -1L;
  
  static {
    // The five ids take slots 1 to 5. For example, slot 4 is later cast to ImageView and becomes
    // sortIcon.
    sViewsWithIds.put(R.id.view_item_count, 1);
    sViewsWithIds.put(R.id.sort_date, 2);
    sViewsWithIds.put(R.id.sort_views, 3);
    sViewsWithIds.put(R.id.main_market_category_sort_bar, 4);
    sViewsWithIds.put(R.id.sort_review, 5);
  }
  
  public MarketSortBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 6 covers the root at slot 0 and the five mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
      this.dirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public MarketSortBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] becomes the inherited rootLayout. Slots 2, 5 and 3 fill sortDateText,
    // sortReviewText and sortViewsText, which share the TextView type, so order is checked only by
    // index.
    super(bindingComponent, root, 0, (CoordinatorLayout)bindings[0], (ImageView)bindings[4], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[3], (NotoBoldTextView)bindings[1]);
    // Uses the inherited field, because this subclass declares no root view of its own.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
