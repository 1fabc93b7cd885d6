/*
 * Binds the order detail layout, which includes five other layouts. The static tables place the
 * basket header at slot 2 under the root, four section layouts at slots 3 to 6 under slot 1, and
 * three plain views at slots 7 to 9. The constructor hands these to the base and keeps the two
 * outer layouts at slots 0 and 1. Each lifecycle call runs on this binding's flag and then on
 * every child, so a pending change anywhere keeps the whole screen pending.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class OrderDetailBinding extends OrderDetailBaseBinding {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewIds;

  static {
    includes = new IncludedLayouts(10);
    includes.setIncludes(0, new String[]{"common_basket_header"}, new int[]{2}, new int[]{R.layout.common_basket_header});
    // Include group 1 sits under the view at slot 1, the bottom LinearLayout. Layout names and
    // slots pair by position, so item_prd_list is slot 3 and item_bank_info is slot 6.
    includes.setIncludes(1, new String[]{"item_prd_list", "item_payment_info", "item_change_info", "item_bank_info"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.item_prd_list, R.layout.item_payment_info, R.layout.item_change_info, R.layout.item_bank_info});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ll_bottom, 7);
    viewIds.put(R.id.tv_ord_cancel, 8);
    viewIds.put(R.id.iv_top_shadow, 9);
  }

  public final ConstraintLayout contentLayout;

  public final LinearLayout bottomLayout;

  public long dirtyFlags;

  public OrderDetailBinding(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }

  public OrderDetailBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Five local fields reserve flag bits 0 to 4 (0x1 through 0x10), which is why invalidateAll
    // uses 0x20.
    super(bindingComponent, root, 5
        , (ProfileEditBindingBase) bindings[6]
        , (AbstractPaymentBinding) bindings[4]
        , (ImageView) bindings[9]
        , (RelativeLayout) bindings[7]
        , (BasketBaseBinding) bindings[2]
        , (NotoMediumTextView) bindings[8]
        , (RadioGroupTextBaseBinding) bindings[5]
        , (AllRowListBaseBinding) bindings[3]
    );
    dirtyFlags = -1;
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.bottomLayout = (LinearLayout) bindings[1];
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x20L;
    }
    // Every child is reset so the whole tree is pending; the children are visited in the same
    // order in hasPendingBindings() and executeBindings().
    basketHeader.invalidateAll();
    bankInfo.invalidateAll();
    paymentInfo.invalidateAll();
    changeInfo.invalidateAll();
    productList.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checks short-circuit: the first child reporting pending work returns true, and later
    // children are not asked.
    if (basketHeader.hasPendingBindings()) {
      return true;
    }
    if (bankInfo.hasPendingBindings()) {
      return true;
    }
    if (paymentInfo.hasPendingBindings()) {
      return true;
    }
    if (changeInfo.hasPendingBindings()) {
      return true;
    }
    if (productList.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Children execute only after this binding's flags are read and cleared, each within this same
    // pass.
    executeBindingsOn(basketHeader);
    executeBindingsOn(bankInfo);
    executeBindingsOn(paymentInfo);
    executeBindingsOn(changeInfo);
    executeBindingsOn(productList);
  }
}
