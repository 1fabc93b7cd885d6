/*
 * Wires a 15-slot view array, built by mapBindings from the inflated root, into the base class's
 * views and child bindings, and adds two containers of its own. invalidateAll sets this binding's
 * dirty flags, invalidates each of nine children and requests a rebind. executeBindings then takes
 * and clears the flags under the lock and runs every child's bindings in a fixed order.
 * hasPendingBindings answers true if this binding or any child still has work.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketOrderChange;

public class BasketOrderChangeBinding extends BasketOrderChangeBaseBinding {
  /**
   * Room for 15 slots, the same count passed to ViewDataBinding.mapBindings below.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
  
  /**
   * Maps four view ids to slots 11 to 14 of the array. For example, the id at slot 14 is later
   * cast to ImageView and becomes topShadow.
   */
  public static final SparseIntArray sViewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  public final LinearLayout bottomLayout2;
  
  /**
   * Nonzero from construction, so pending work is reported at once. Every read and write shown
   * holds the lock on this.
   */
  public long dirtyFlags = -1L;
  
  static {
    // Includes inside slot 0, the root container, land in slots 2 and 10. The three arrays pair by
    // position, so slot 10 gets the basket_loading_animation binding.
    sIncludes.setIncludes(0, new String[] { "common_basket_header", "basket_loading_animation" }, new int[] { 2, 10 }, new int[] { R.layout.common_basket_header, R.layout.basket_loading_animation });
    // Includes inside slot 1, the inner LinearLayout, fill slots 3 to 9. Moving one name without
    // its slot and layout id shifts every cast that follows.
    sIncludes.setIncludes(1, new String[] { "item_prd_list", "item_payment_info", "item_change_info", "item_return_info", "item_delivery_info", "item_payment_type", "item_bank_info" }, new int[] { 3, 4, 5, 6, 7, 8, 9 }, new int[] { R.layout.item_prd_list, R.layout.item_payment_info, R.layout.item_change_info, R.layout.item_return_info, R.layout.item_delivery_info, R.layout.item_payment_type, R.layout.item_bank_info });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.tv_ord_cancel, 12);
    sViewsWithIds.put(R.id.tv_tool_tip, 13);
    sViewsWithIds.put(R.id.iv_top_shadow, 14);
  }
  
  public BasketOrderChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count 15 gives indices 0 to 14, which covers the highest slot named in both static
    // tables.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  
  public BasketOrderChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the static tables: bindings[9] becomes bankInfoBinding and bindings[2]
    // commonHeaderBinding. A slot edited there but not here fails with a ClassCastException or
    // wires the wrong object.
    super(bindingComponent, root, 9, (ImageView)bindings[14], (LinearLayout)bindings[11], (NotoMediumTextView)bindings[12], (NotoMediumTextView)bindings[13], (ProfileEditBindingBase)bindings[9], (DeliveryInfoItemBinding)bindings[7], (RadioGroupTextBaseBinding)bindings[5], (AllRowListBaseBinding)bindings[3], (AddressInfoBaseBinding)bindings[6], (DialogAnimationBaseBinding)bindings[10], (AbstractPaymentBinding)bindings[4], (PaymentItemBinding)bindings[8], (BasketBaseBinding)bindings[2]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Both container tags are cleared once their references are held.
    this.rootLayout.setTag(null);
    this.bottomLayout2 = (LinearLayout)bindings[1];
    this.bottomLayout2.setTag(null);
    setRootTag(root);
    // Runs last, once every field is set, because invalidateAll touches each child binding.
    invalidateAll();
  }
  
  @Override
  public void setOrderChange(MarketBasketOrderChange orderChange) {
    // Only stores the reference. dirtyFlags and requestRebind are left alone, so a refresh needs a
    // separate call such as invalidateAll().
    this.orderChange = orderChange;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    // Swapping under the lock gives this pass the pending flags and leaves zero. An invalidateAll
    // arriving afterwards sets a new nonzero value for the next pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Children run in the same order that hasPendingBindings and invalidateAll visit them.
    ViewDataBinding.executeBindingsOn(this.commonHeaderBinding);
    ViewDataBinding.executeBindingsOn(this.prdListBinding);
    ViewDataBinding.executeBindingsOn(this.paymentInfoBinding);
    ViewDataBinding.executeBindingsOn(this.changeInfoBinding);
    ViewDataBinding.executeBindingsOn(this.returnInfoBinding);
    ViewDataBinding.executeBindingsOn(this.deliveryInfoBinding);
    ViewDataBinding.executeBindingsOn(this.paymentTypeBinding);
    ViewDataBinding.executeBindingsOn(this.bankInfoBinding);
    ViewDataBinding.executeBindingsOn(this.loadingBinding);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The own flag is checked under the lock. The children are asked afterwards, outside it, and
      // the loop stops at the first one with work.
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.commonHeaderBinding.hasPendingBindings())
      return true; 
    if (this.prdListBinding.hasPendingBindings())
      return true; 
    if (this.paymentInfoBinding.hasPendingBindings())
      return true; 
    if (this.changeInfoBinding.hasPendingBindings())
      return true; 
    if (this.returnInfoBinding.hasPendingBindings())
      return true; 
    if (this.deliveryInfoBinding.hasPendingBindings())
      return true; 
    if (this.paymentTypeBinding.hasPendingBindings())
      return true; 
    if (this.bankInfoBinding.hasPendingBindings())
      return true; 
    if (this.loadingBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites the flags rather than merging them. Any nonzero value is enough for
      // hasPendingBindings.
      this.dirtyFlags = 1024L;
    } 
    this.commonHeaderBinding.invalidateAll();
    this.prdListBinding.invalidateAll();
    this.paymentInfoBinding.invalidateAll();
    this.changeInfoBinding.invalidateAll();
    this.returnInfoBinding.invalidateAll();
    this.deliveryInfoBinding.invalidateAll();
    this.paymentTypeBinding.invalidateAll();
    this.bankInfoBinding.invalidateAll();
    this.loadingBinding.invalidateAll();
    // Requested after every child is marked, so the scheduled pass finds all of them dirty.
    requestRebind();
  }
}
