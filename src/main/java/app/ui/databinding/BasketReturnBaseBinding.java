/*
 * Declares the views and nine included child bindings of one layout, plus a mutable return model,
 * for a concrete subclass to supply from its mapped view array. Construction passes the component,
 * root and local field count to ViewDataBinding. It then assigns four plain views and, for each
 * child binding, stores it and registers it as contained. All references except the model are
 * final. The model is reached through the abstract setBasketReturn or the public field.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

/**
 * The parameter list and the order of child registration match BasketOrderChangeBaseBinding
 * exactly; only the model type differs.
 */
public abstract class BasketReturnBaseBinding extends ViewDataBinding {
  
  /**
   * No constructor sets this, so it reads null until setBasketReturn or a caller assigns it.
   */
  public MarketBasketReturn basketReturn;
  
  /**
   * The four plain views are assigned without registration, since only ViewDataBinding children
   * join the lifecycle.
   */
  public final ImageView topShadow;
  
  public final LinearLayout bottomLayout;
  
  public final NotoMediumTextView cancelText;
  
  public final NotoMediumTextView toolTipText;
  
  /**
   * Each included binding assigned below is also registered through setContainedBinding().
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
   * Arguments arrive cast from the subclass's slot array. Two parameters share NotoMediumTextView,
   * so their order is checked only by position, not by the compiler.
   */
  public BasketReturnBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView topShadow, LinearLayout bottomLayout, NotoMediumTextView cancelText,
      NotoMediumTextView toolTipText, ProfileEditBindingBase bankInfoBinding,
      DeliveryInfoItemBinding deliveryInfoBinding, RadioGroupTextBaseBinding changeInfoBinding,
      AllRowListBaseBinding prdListBinding, AddressInfoBaseBinding returnInfoBinding,
      DialogAnimationBaseBinding loadingBinding, AbstractPaymentBinding paymentInfoBinding,
      PaymentItemBinding paymentTypeBinding, BasketBaseBinding commonHeaderBinding) {
    // Each field is assigned before setContainedBinding() is called on it. Reversing the two steps would pass null.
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
   * The subclass chooses whether storing a model also marks bindings dirty or requests a rebind.
   */
  public abstract void setBasketReturn(MarketBasketReturn paramMarketBasketReturn);
}
