/*
 * Declares the views and nine included child bindings of one layout, plus a mutable order-change
 * model, for a concrete subclass to fill from its mapped view array. The constructor hands the
 * three counters to ViewDataBinding, stores four plain views, then stores and registers each child
 * binding in turn. Every reference except the model is final, so the set of views is fixed when
 * construction ends. The model starts null and changes through the abstract setOrderChange or
 * direct assignment.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;

public abstract class BasketOrderChangeBaseBinding extends ViewDataBinding {
  
  /**
   * Neither final nor set by the constructor, so it stays null until a subclass setter or caller
   * stores a model.
   */
  public MarketBasketOrderChange orderChange;
  
  /**
   * Plain views like this one are only assigned. They have no lifecycle to join, so they are never
   * passed to setContainedBinding().
   */
  public final ImageView topShadow;
  
  public final LinearLayout bottomLayout;
  
  public final NotoMediumTextView cancelText;
  
  public final NotoMediumTextView toolTipText;
  
  /**
   * Included child bindings are registered with setContainedBinding() in the constructor, so they take part in this
   * binding's lifecycle.
   */
  public final ProfileEditBindingBase bankInfoBinding;
  
  public final DeliveryInfoItemBinding deliveryInfoBinding;
  
  public final RadioGroupTextBaseBinding changeInfoBinding;
  
  public final AllRowListBaseBinding prdListBinding;
  
  public final AddressInfoBaseBinding returnInfoBinding;
  
  public final DialogAnimationBaseBinding loadingBinding;
  
  public final AbstractPaymentBinding paymentInfoBinding;
  
  public final PaymentItemBinding paymentTypeBinding;
  
  public final BasketBaseBinding commonHeaderBinding;
  
  /**
   * The subclass casts each argument out of its slot array. cancelText and toolTipText share a
   * type, so swapping them still compiles but binds the wrong view.
   */
  public BasketOrderChangeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topShadow, LinearLayout bottomLayout, NotoMediumTextView cancelText,
      NotoMediumTextView toolTipText, ProfileEditBindingBase bankInfoBinding,
      DeliveryInfoItemBinding deliveryInfoBinding, RadioGroupTextBaseBinding changeInfoBinding,
      AllRowListBaseBinding prdListBinding, AddressInfoBaseBinding returnInfoBinding,
      DialogAnimationBaseBinding loadingBinding, AbstractPaymentBinding paymentInfoBinding,
      PaymentItemBinding paymentTypeBinding, BasketBaseBinding commonHeaderBinding) {
    // Each child is stored first and then passed to setContainedBinding(). The call reads the field, so the store
    // must come first.
    super(_bindingComponent, _root, _localFieldCount);
    this.topShadow = topShadow;
    this.bottomLayout = bottomLayout;
    this.cancelText = cancelText;
    this.toolTipText = toolTipText;
    this.bankInfoBinding = bankInfoBinding;
    setContainedBinding(this.bankInfoBinding);
    this.deliveryInfoBinding = deliveryInfoBinding;
    setContainedBinding(this.deliveryInfoBinding);
    this.changeInfoBinding = changeInfoBinding;
    setContainedBinding(this.changeInfoBinding);
    this.prdListBinding = prdListBinding;
    setContainedBinding(this.prdListBinding);
    this.returnInfoBinding = returnInfoBinding;
    setContainedBinding(this.returnInfoBinding);
    this.loadingBinding = loadingBinding;
    setContainedBinding(this.loadingBinding);
    this.paymentInfoBinding = paymentInfoBinding;
    setContainedBinding(this.paymentInfoBinding);
    this.paymentTypeBinding = paymentTypeBinding;
    setContainedBinding(this.paymentTypeBinding);
    this.commonHeaderBinding = commonHeaderBinding;
    setContainedBinding(this.commonHeaderBinding);
  }
  
  /**
   * Each subclass decides what storing a model triggers. BasketOrderChangeBinding only keeps the
   * reference and schedules no rebind.
   */
  public abstract void setOrderChange(MarketBasketOrderChange paramMarketBasketOrderChange);
}
