/*
 * Binds the basket return screen: a root ConstraintLayout, a bottom LinearLayout, four views found
 * by id and nine included layouts, each with its own child binding. The layout is mapped into a
 * 15-slot array, and the views and child bindings are passed to BasketReturnBaseBinding.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's dirty flag
 * under synchronized(this) and then go to the nine children in a fixed order.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.market.basket.MarketBasketReturn;

public class BasketFragmentBinding
        extends BasketReturnBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot plan for mapBindings: slot 0 (the root) includes the header at 2 and the loading
        // animation at 10, and slot 1 includes seven item layouts at 3 to 9. Slots 11 to 14 come
        // from viewsWithIds, 15 in all, matching the count passed to mapBindings below.
        includes = new IncludedLayouts(15);
        includes.setIncludes(0
                , new String[]{"common_basket_header", "basket_loading_animation"}
                , new int[]{2, 10}
                , new int[]{R.layout.common_basket_header, R.layout.basket_loading_animation});
        includes.setIncludes(1,
                new String[]{"item_prd_list", "item_payment_info",
                        "item_change_info", "item_return_info", "item_delivery_info",
                        "item_payment_type", "item_bank_info"},
                new int[]{3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.item_prd_list, R.layout.item_payment_info,
                        R.layout.item_change_info, R.layout.item_return_info,
                        R.layout.item_delivery_info, R.layout.item_payment_type,
                        R.layout.item_bank_info});

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_bottom, 11);
        viewsWithIds.put(R.id.tv_ord_cancel, 12);
        viewsWithIds.put(R.id.tv_tool_tip, 13);
        viewsWithIds.put(R.id.iv_top_shadow, 14);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x400; it drops to zero only inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout containerLayout;
    public final LinearLayout bottomLayout3;

    public BasketFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public BasketFragmentBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Each cast must match what sits in that slot. For example, bindings[4] is the
        // item_payment_info include, cast to AbstractPaymentBinding, and bindings[14] is
        // iv_top_shadow, cast to ImageView. A wrong pairing fails with ClassCastException at
        // construction.
        super(bindingComponent, root, 9
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[11]
                , (NotoMediumTextView) bindings[12]
                , (NotoMediumTextView) bindings[13]
                , (ProfileEditBindingBase) bindings[9]
                , (DeliveryInfoItemBinding) bindings[7]
                , (RadioGroupTextBaseBinding) bindings[5]
                , (AllRowListBaseBinding) bindings[3]
                , (AddressInfoBaseBinding) bindings[6]
                , (DialogAnimationBaseBinding) bindings[10]
                , (AbstractPaymentBinding) bindings[4]
                , (PaymentItemBinding) bindings[8]
                , (BasketBaseBinding) bindings[2]
        );
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate this view.
        this.containerLayout.setTag(null);
        this.bottomLayout3 = (LinearLayout) bindings[1];
        this.bottomLayout3.setTag(null);

        // Stores this binding as the root view's tag so it can be looked up from that view. The
        // invalidateAll that follows dereferences all nine child bindings, so it must stay after
        // the super call.
        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 10 (0x400); any nonzero value makes hasPendingBindings report work.
            dirtyFlags = 0x400L;
        }
        // Each child is invalidated too, so one call here forces a full rebind of every included
        // layout.
        commonHeaderBinding.invalidateAll();
        prdListBinding.invalidateAll();
        paymentInfoBinding.invalidateAll();
        changeInfoBinding.invalidateAll();
        returnInfoBinding.invalidateAll();
        deliveryInfoBinding.invalidateAll();
        paymentTypeBinding.invalidateAll();
        bankInfoBinding.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock; the children are then
            // asked one by one, and the first that reports pending work ends the search.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (prdListBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (changeInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (returnInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (deliveryInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (paymentTypeBinding.hasPendingBindings()) {
            return true;
        }
        if (bankInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by an invalidateAll arriving
            // during the child passes survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs each child's pending bindings in the same order as invalidateAll.
        executeBindingsOn(commonHeaderBinding);
        executeBindingsOn(prdListBinding);
        executeBindingsOn(paymentInfoBinding);
        executeBindingsOn(changeInfoBinding);
        executeBindingsOn(returnInfoBinding);
        executeBindingsOn(deliveryInfoBinding);
        executeBindingsOn(paymentTypeBinding);
        executeBindingsOn(bankInfoBinding);
        executeBindingsOn(loadingBinding);
    }

    @Override
    public void setBasketReturn(MarketBasketReturn basketReturn) {
        // Stores the model only; no dirty bit is set and no rebind is requested, so this call does
        // not refresh the screen.
        this.basketReturn = basketReturn;
    }
}
