/*
 * Declares six view references for a sort bar: a CoordinatorLayout root, an icon, three sort
 * labels and an item-count label, all final. A concrete subclass casts them from a mapped view
 * array. MainAppBarBinding can also hold a subclass instance as an included child binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SortBarBaseBinding extends ViewDataBinding {
  
  /**
   * Set by the subclass from slot 0. MarketSortBarBinding clears its tag after construction.
   */
  public final CoordinatorLayout rootLayout;
  
  public final ImageView sortIcon;
  
  public final TextView sortDateText;
  
  public final TextView sortViewsText;
  
  public final TextView sortReviewText;
  
  public final NotoBoldTextView itemCountText;
  
  /**
   * sortDateText, sortViewsText and sortReviewText share the TextView type, so only their position
   * keeps them apart.
   */
  public SortBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, ImageView sortIcon, TextView sortDateText, TextView sortViewsText,
      TextView sortReviewText, NotoBoldTextView itemCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.sortIcon = sortIcon;
    this.sortDateText = sortDateText;
    this.sortViewsText = sortViewsText;
    this.sortReviewText = sortReviewText;
    this.itemCountText = itemCountText;
  }
}
