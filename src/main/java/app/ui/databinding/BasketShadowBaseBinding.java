/*
 * Pairs a top shadow image with the basket header binding of an included layout. Both are stored
 * as final fields for the concrete binding to supply.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BasketShadowBaseBinding extends ViewDataBinding {
  public final ImageView topShadow;

  /**
   * This is a child binding, not a view, and its pending state is tracked apart from this one's.
   */
  public final BasketBaseBinding basketHeader;

  /**
   * Only the included header is passed to setContainedBinding(); the image is just stored.
   */
  public BasketShadowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topShadow, BasketBaseBinding basketHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topShadow = topShadow;
    this.basketHeader = basketHeader;
    setContainedBinding(this.basketHeader);
  }
}
