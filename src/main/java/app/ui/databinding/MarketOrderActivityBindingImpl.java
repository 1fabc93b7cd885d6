/*
 * Turns an inflated order screen into a typed binding. mapBindings walks the view tree once, using
 * the include table and the id-to-slot table built in the static block, and fills a 51-entry array
 * that the three-argument constructor casts slot by slot into the base class fields. The
 * constructor then clears the root and bottom layout tags, ties the binding to the root view and
 * calls invalidateAll, which marks this binding and both included child bindings dirty and
 * schedules a pass. executeBindings resets the shared dirtyFlags under the object lock before
 * running the two children, and hasPendingBindings reports work in this binding or in either
 * child.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Binding for the order screen. It has fifty-one slots and two included layouts, and it drives
 * both child bindings together with its own flags.
 */
public class MarketOrderActivityBindingImpl extends MarketOrderActivityBinding {
    /**
     * Sized to 51 to match the slot count passed to mapBindings.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(51);
    /**
     * Maps each view id to its slot in the bindings array. mapBindings stores the view with that
     * id at that slot, and the constructor reads the same slot numbers, so a value changed here
     * must change in the matching cast too.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-work bits, where any nonzero value means a pass is due. The three overriding methods
     * read or write it only inside synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Slot 1 has no id entry. It is filled only because it is the parent of the offer agreement
     * include.
     */
    public final LinearLayout bottomLayout;
    /**
     * Slot 0, the root of the inflated layout.
     */
    public final ConstraintLayout rootLayout;

    static {
        // common_header goes into view 0 (binding slot 3), the offer agreement layout into view 1 (binding slot 2)
        includes.setIncludes(0, new String[]{"common_header"}, new int[]{3}, new int[]{R.layout.common_header});
        includes.setIncludes(1, new String[]{"layout_market_offer_agreement"}, new int[]{2}, new int[]{R.layout.layout_market_offer_agreement});
        // Mapped ids start at 4 because slots 0 to 3 are the root, the bottom layout and the two
        // included layouts.
        viewIdMap.put(R.id.nestedScrollView, 4);
        viewIdMap.put(R.id.orderAddressChangeBtn, 5);
        viewIdMap.put(R.id.marketOrderAddrLayout, 6);
        viewIdMap.put(R.id.textMarketOrderAddress, 7);
        viewIdMap.put(R.id.textMarketOrderAddressName, 8);
        viewIdMap.put(R.id.textMarketOrderAddressNamePhone, 9);
        viewIdMap.put(R.id.layoutShippingInputMessage, 10);
        viewIdMap.put(R.id.text_shipping_input_message, 11);
        viewIdMap.put(R.id.edit_shipping_input_message, 12);
        viewIdMap.put(R.id.marketOrderAddrEmptyLaout, 13);
        viewIdMap.put(R.id.map_layout, 14);
        viewIdMap.put(R.id.layout_market_order_info, 15);
        viewIdMap.put(R.id.text_market_order_user_name, 16);
        viewIdMap.put(R.id.text_market_order_user_phone, 17);
        viewIdMap.put(R.id.layoutMarketOrderCounselor, 18);
        viewIdMap.put(R.id.textMarketOrderCounselor, 19);
        viewIdMap.put(R.id.layoutMarketOrderProduct, 20);
        viewIdMap.put(R.id.textviewMarketOrderProductCnt, 21);
        viewIdMap.put(R.id.pointLayout, 22);
        viewIdMap.put(R.id.autoPointImageView, 23);
        viewIdMap.put(R.id.autoPointTextView, 24);
        viewIdMap.put(R.id.pointCardView, 25);
        viewIdMap.put(R.id.myPoint, 26);
        viewIdMap.put(R.id.myPointView, 27);
        viewIdMap.put(R.id.pointLIstView, 28);
        viewIdMap.put(R.id.marketOrderPaymentTextView, 29);
        viewIdMap.put(R.id.marketOrderPaymentImageView, 30);
        viewIdMap.put(R.id.totalLprcAmtTextView, 31);
        viewIdMap.put(R.id.totalLprcAmtTextViewWon, 32);
        viewIdMap.put(R.id.bassDlcsAmtTextView, 33);
        viewIdMap.put(R.id.useBpnt, 34);
        viewIdMap.put(R.id.totalAmtTextView, 35);
        viewIdMap.put(R.id.totalExpectBtpnPymtTextView, 36);
        viewIdMap.put(R.id.btnMarketAgreementMore1, 37);
        viewIdMap.put(R.id.marketAgreementMore1, 38);
        viewIdMap.put(R.id.ecmrc_info_text_view, 39);
        viewIdMap.put(R.id.btnMarketAgreementMore2, 40);
        viewIdMap.put(R.id.marketAgreementMore2, 41);
        viewIdMap.put(R.id.layout_market_order_offer_agreement, 42);
        viewIdMap.put(R.id.offer_agreement_check, 43);
        viewIdMap.put(R.id.view_market_offer_agreement, 44);
        viewIdMap.put(R.id.layout_market_order_access_agreement, 45);
        viewIdMap.put(R.id.access_agreement_check, 46);
        viewIdMap.put(R.id.text_market_access_agreement, 47);
        viewIdMap.put(R.id.iv_bottom_shadow, 48);
        viewIdMap.put(R.id.bottomView, 49);
        // 50 is the highest slot in use, which is why the array size is 51. Adding an id at slot
        // 51 means raising both the IncludedLayouts size and the mapBindings count.
        viewIdMap.put(R.id.text_market_detail_payment, 50);
    }

    /**
     * The views are mapped first and the work is then delegated, so the three-argument constructor
     * always receives a filled array.
     */
    public MarketOrderActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 51 slots: four fixed slots plus forty-seven mapped ids (4 to 50).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includes, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Reading the value and zeroing the field in one locked step means an invalidation
            // that lands during this pass sets the field again, and the next pass sees it.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Children rebind after this binding clears its own flags. Their pending state is tracked
        // separately.
        executeBindingsOn(this.agreementBinding);
        // executeBindingsOn runs each child's pending pass now, in this order.
        executeBindingsOn(this.offerAgreementInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock. The children are queried only after
        // the lock is released.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child also counts as pending here.
        if (this.agreementBinding.hasPendingBindings()) {
            return true;
        }
        if (this.offerAgreementInclude.hasPendingBindings()) {
            return true;
        }
        // Returns false only when this binding's flags are zero and neither child reports pending
        // work.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 4 rather than 1 for the full-rebind flag. The constructor passes 2 as its third
            // argument.
            this.dirtyFlags = 4;
        }
        // Both children are invalidated too, so a full rebind reaches the included layouts.
        this.agreementBinding.invalidateAll();
        this.offerAgreementInclude.invalidateAll();
        // requestRebind asks the library to run executeBindings later rather than inline.
        requestRebind();
    }

    /**
     * Receives the array from mapBindings and passes every view in the exact parameter order of
     * the base constructor. A wrong index puts the wrong view in a field or fails the cast.
     */
    public MarketOrderActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 2, unlike the 0 used by the other bindings. The agreementBinding
        // slot receives slot 2 (layout_market_offer_agreement), and offerAgreementInclude receives
        // slot 3 (common_header).
        super(bindingComponent, root, 2, (CheckBox) bindings[46], (CheckBox) bindings[23], (NotoRegularTextView) bindings[24], (NotoMediumTextView) bindings[33], (ConstraintLayout) bindings[49], (ImageView) bindings[37], (ImageView) bindings[40], (NotoRegularTextView) bindings[39], (EditText) bindings[12], (ImageView) bindings[48], (LinearLayout) bindings[45], (LinearLayout) bindings[18], (LinearLayout) bindings[15], (LinearLayout) bindings[42], (LinearLayout) bindings[20], (AgreementBindingBase) bindings[2], (LinearLayout) bindings[10], (LinearLayout) bindings[14], (LinearLayout) bindings[38], (LinearLayout) bindings[41], (LinearLayout) bindings[13], (LinearLayout) bindings[6], (ImageView) bindings[30], (NotoRegularTextView) bindings[29], (NotoBoldTextView) bindings[26], (NotoBoldTextView) bindings[27], (NestedScrollView) bindings[4], (CheckBox) bindings[43], (CardView) bindings[5], (CardView) bindings[25], (LinearLayout) bindings[28], (LinearLayout) bindings[22], (NotoRegularTextView) bindings[47], (NotoMediumTextView) bindings[50], (NotoRegularTextView) bindings[7], (NotoRegularTextView) bindings[8], (NotoRegularTextView) bindings[9], (NotoMediumTextView) bindings[19], (NotoMediumTextView) bindings[16], (NotoRegularTextView) bindings[17], (NotoRegularTextView) bindings[11], (NotoMediumTextView) bindings[21], (TitleBarBaseBinding) bindings[3], (NotoBoldTextView) bindings[35], (NotoBoldTextView) bindings[36], (NotoMediumTextView) bindings[31], (NotoRegularTextView) bindings[32], (NotoMediumTextView) bindings[34], (View) bindings[44]);
        // All bits are set until invalidateAll replaces the value with 4.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag set during inflation keeps this view from being matched as a binding
        // target again.
        this.rootLayout.setTag(null);
        // Slot 1 is the bottom layout. Its tag is cleared like the root's.
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view later.
        setRootTag(root);
        // Besides setting the flags to 4, this call invalidates both children and schedules the
        // first pass.
        invalidateAll();
    }
}
