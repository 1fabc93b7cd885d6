/*
 * Declares six view references for one item layout: two containers, a title and three text fields,
 * all final. A subclass or including binding supplies them; BasketOrderChangeBaseBinding holds one
 * instance as a contained child.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class DeliveryInfoItemBinding extends ViewDataBinding {
  
  public final LinearLayout itemLayout;
  
  public final LinearLayout deliveryLayout;
  
  public final NotoBoldTextView titleText;
  
  public final NotoMediumTextView dateText;
  
  public final NotoMediumTextView addressText;
  
  public final NotoMediumTextView phoneText;
  
  /**
   * Three parameters share NotoMediumTextView. Their order alone decides which field receives
   * which view.
   */
  public DeliveryInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, LinearLayout deliveryLayout, NotoBoldTextView titleText,
      NotoMediumTextView dateText, NotoMediumTextView addressText, NotoMediumTextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.deliveryLayout = deliveryLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.phoneText = phoneText;
  }
}
