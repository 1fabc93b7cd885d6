/*
 * Holds the order detail screen: three plain views (shadow, header layout, cancel text) plus five
 * child bindings for the product list, payment, basket header, change info and bank info sections.
 * The child fields use abstract base binding types, so any concrete binding of those kinds can be
 * supplied. Each child is registered as contained in the constructor.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {
  /**
   * productList is typed as a ProfileEditBindingBase, so its views are reached through that
   * binding and not through this class.
   */
  public final ProfileEditBindingBase productList;

  public final AbstractPaymentBinding paymentInfo;

  public final ImageView topShadow;

  public final RelativeLayout headerLayout;

  public final BasketBaseBinding basketHeader;

  public final NotoMediumTextView cancelText;

  public final RadioGroupTextBaseBinding changeInfo;

  /**
   * bankInfo uses the all-row list binding type, which holds a check box, a title and a
   * RecyclerView.
   */
  public final AllRowListBaseBinding bankInfo;

  /**
   * Each child binding is passed to setContainedBinding() right after it is stored. Plain views (the shadow, the
   * header and the cancel text) are not.
   */
  public OrderDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProfileEditBindingBase productList, AbstractPaymentBinding paymentInfo, ImageView topShadow,
      RelativeLayout headerLayout, BasketBaseBinding basketHeader, NotoMediumTextView cancelText,
      RadioGroupTextBaseBinding changeInfo, AllRowListBaseBinding bankInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productList = productList;
    setContainedBinding(this.productList);
    this.paymentInfo = paymentInfo;
    setContainedBinding(this.paymentInfo);
    this.topShadow = topShadow;
    this.headerLayout = headerLayout;
    this.basketHeader = basketHeader;
    setContainedBinding(this.basketHeader);
    this.cancelText = cancelText;
    this.changeInfo = changeInfo;
    setContainedBinding(this.changeInfo);
    this.bankInfo = bankInfo;
    setContainedBinding(this.bankInfo);
  }
}
