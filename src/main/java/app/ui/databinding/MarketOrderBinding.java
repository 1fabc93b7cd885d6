/*
 * Binds the market order screen: the root CoordinatorLayout at slot 0, a content LinearLayout at
 * slot 1 that includes the offer agreement layout at slot 3, and 25 further views found by id. The
 * layout is mapped into 28 slots. All views but the two containers go to
 * AbstractMarketOrderBaseBinding, which keeps the included layout's binding as
 * offerAgreementBinding. invalidateAll, hasPendingBindings and executeBindings handle this
 * binding's dirty flag under synchronized(this) and then forward to that one child, so a refresh
 * here always covers the agreement section too.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class MarketOrderBinding
        extends AbstractMarketOrderBaseBinding {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // 28 slots: 0 is the root, 1 the content layout, 3 the included agreement layout, and 2
        // plus 4 to 27 come from viewsWithIds.
        includes = new IncludedLayouts(28);
        includes.setIncludes(1
                , new String[] { "layout_market_offer_agreement" }
                , new int[] { 3 }
                , new int[] { R.layout.layout_market_offer_agreement });

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_market_access_agreement, 2);
        viewsWithIds.put(R.id.btn_market_order_back, 4);
        viewsWithIds.put(R.id.nestedScrollView, 5);
        viewsWithIds.put(R.id.layout_market_order_addr_empty, 6);
        viewsWithIds.put(R.id.orderAddressChangeBtn, 7);
        viewsWithIds.put(R.id.textMarketOrderAddress, 8);
        viewsWithIds.put(R.id.textMarketOrderAddressName, 9);
        viewsWithIds.put(R.id.textMarketOrderAddressNamePhone, 10);
        viewsWithIds.put(R.id.layout_shipping_input_message, 11);
        viewsWithIds.put(R.id.text_shipping_input_message, 12);
        viewsWithIds.put(R.id.edit_shipping_input_message, 13);
        viewsWithIds.put(R.id.map_layout, 14);
        viewsWithIds.put(R.id.layout_market_order_info, 15);
        viewsWithIds.put(R.id.text_market_order_user_name, 16);
        viewsWithIds.put(R.id.text_market_order_user_phone, 17);
        viewsWithIds.put(R.id.layoutMarketOrderCounselor, 18);
        viewsWithIds.put(R.id.textMarketOrderCounselor, 19);
        viewsWithIds.put(R.id.layoutMarketOrderProduct, 20);
        viewsWithIds.put(R.id.textviewMarketOrderProductCnt, 21);
        viewsWithIds.put(R.id.layout_market_order_offer_agreement, 22);
        viewsWithIds.put(R.id.offer_agreement_check, 23);
        viewsWithIds.put(R.id.image_market_offer_agreement_more, 24);
        viewsWithIds.put(R.id.view_market_offer_agreement, 25);
        viewsWithIds.put(R.id.access_agreement_check, 26);
        viewsWithIds.put(R.id.text_market_access_agreement, 27);
    }

    /**
     * Set to 0x2 by invalidateAll during construction; it returns to zero only inside
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    // views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout contentLayout;

    public MarketOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewsWithIds));
    }

    public MarketOrderBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Arguments follow AbstractMarketOrderBaseBinding's constructor, not slot order. For
        // example, bindings[26] (access_agreement_check) goes first as accessAgreementCheck, and
        // bindings[19] (textMarketOrderCounselor) goes in the addressPhoneText position. Adding a
        // view means a new viewsWithIds entry, a larger slot count in both places it appears, and
        // a parameter at the matching position.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[26]
                , (ImageView) bindings[4]
                , (EditText) bindings[13]
                , (ImageView) bindings[24]
                , (View) bindings[2]
                , (AgreementBindingBase) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[20]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (NestedScrollView) bindings[5]
                , (CheckBox) bindings[23]
                , (CardView) bindings[7]
                , (NotoRegularTextView) bindings[27]
                , (NotoRegularTextView) bindings[8]
                , (NotoRegularTextView) bindings[9]
                , (NotoRegularTextView) bindings[10]
                , (NotoMediumTextView) bindings[19]
                , (NotoMediumTextView) bindings[16]
                , (NotoRegularTextView) bindings[17]
                , (NotoRegularTextView) bindings[12]
                , (NotoMediumTextView) bindings[21]
                , (View) bindings[25]
        );
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the view.
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        // Stores this binding as the root view's tag. The invalidateAll that follows calls into
        // offerAgreementBinding, so it must stay after the super call that sets it.
        setRootTag(root);

        // call after bind
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so it rebinds together with this binding.
        offerAgreementBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included agreement layout has some.
        if (offerAgreementBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so bits set by a concurrent invalidateAll survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing is set on this binding's own views; the pass only runs the child's bindings.
        executeBindingsOn(offerAgreementBinding);
    }
}
