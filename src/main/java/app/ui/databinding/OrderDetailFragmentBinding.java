/*
 * Builds the order detail screen's binding from a 31-entry view array. The static include and id
 * tables tell mapBindings where each view lands, the second constructor casts every slot into
 * OrderDetailBindingBase's parameters, and commonHeader receives the included header from slot 1.
 * A single long of dirty bits, guarded by this object's monitor, drives the cycle. invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it together with the header, and
 * executeBindings clears it and then runs the header.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Order detail binding: a root ConstraintLayout, one header include at slot 1, and views 2 to 30
 * found by id.
 */
public class OrderDetailFragmentBinding extends OrderDetailBindingBase  {

    /**
     * 31 slots: index 0 for the root, 1 for the header, and 2 to 30 for the id-mapped views. The
     * count must equal the highest slot plus one, or ViewDataBinding.mapBindings will get an array that is
     * too small.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(31);
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // Root index 0 owns the one include: name common_header, slot 1, inflated from
        // R.layout.common_header; the three arrays are parallel, one entry per include.
        INCLUDES.setIncludes(0, 
            new String[] {"common_header"},
            new int[] {1},
            new int[] {R.layout.common_header});
        // Every number put here must be a slot that the constructor below reads with the matching
        // cast.
        VIEWS_BY_ID = new SparseIntArray();
        // The NestedScrollView is in slot 2 and the RecyclerView in 17. LinearLayouts are in 9,
        // 15, 18 and 30, and CardViews in 19 and 29. Every other id'd slot is cast to one of the
        // custom text view classes.
        VIEWS_BY_ID.put(R.id.nestedScrollView, 2);
        VIEWS_BY_ID.put(R.id.text_order_detail_date, 3);
        VIEWS_BY_ID.put(R.id.text_order_detail_number, 4);
        VIEWS_BY_ID.put(R.id.text_order_detail_price, 5);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_price, 6);
        VIEWS_BY_ID.put(R.id.text_order_detail_point, 7);
        VIEWS_BY_ID.put(R.id.text_order_detail_total_price, 8);
        VIEWS_BY_ID.put(R.id.point_layout, 9);
        VIEWS_BY_ID.put(R.id.text_order_detail_save_point, 10);
        VIEWS_BY_ID.put(R.id.text_order_detail_point_info, 11);
        VIEWS_BY_ID.put(R.id.text_order_detail_type, 12);
        VIEWS_BY_ID.put(R.id.text_order_detail_type_text1, 13);
        VIEWS_BY_ID.put(R.id.text_order_detail_type_text2, 14);
        // Slot 15 is cast to LinearLayout in the constructor, so the view with this id must stay a
        // LinearLayout whatever its name suggests.
        VIEWS_BY_ID.put(R.id.text_order_detail_type_sub, 15);
        VIEWS_BY_ID.put(R.id.text_order_detail_type_depositDttm, 16);
        VIEWS_BY_ID.put(R.id.recycler_order_detail, 17);
        VIEWS_BY_ID.put(R.id.layout_order_detail_counselor, 18);
        VIEWS_BY_ID.put(R.id.layout_order_detail_counselor_cardview, 19);
        VIEWS_BY_ID.put(R.id.text_order_detail_counselor_name, 20);
        VIEWS_BY_ID.put(R.id.text_order_detail_user_name, 21);
        VIEWS_BY_ID.put(R.id.text_order_detail_user_phone, 22);
        VIEWS_BY_ID.put(R.id.text_order_detail_user_email, 23);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_change, 24);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_name, 25);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_phone, 26);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_address, 27);
        VIEWS_BY_ID.put(R.id.text_order_detail_delivery_message, 28);
        // importantNotesView goes to slot 29, which the constructor passes first, as
        // importantNotesCard.
        VIEWS_BY_ID.put(R.id.importantNotesView, 29);
        // 30 is the highest slot, which is why the array holds 31 entries.
        VIEWS_BY_ID.put(R.id.layout_order_detail_refund, 30);
    }
    // views
    public final ConstraintLayout rootLayout;
    
    /**
     * The initialiser runs after super returns, so -1 is in place when the constructor's
     * invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;
    public OrderDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Entry used at inflation: mapBindings scans the root's tree once and the resulting array
        // feeds the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEWS_BY_ID));
    }
    public OrderDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[29] comes first as importantNotesCard and bindings[2] fifth as scrollView.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (CustomTextView.NotoRegularTextView) bindings[20]
            , (CustomTextView.NotoBoldTextView) bindings[3]
            , (CustomTextView.NotoRegularTextView) bindings[27]
            , (CustomTextView.NotoRegularTextView) bindings[24]
            , (CustomTextView.NotoRegularTextView) bindings[28]
            , (CustomTextView.NotoRegularTextView) bindings[25]
            , (CustomTextView.NotoRegularTextView) bindings[26]
            , (CustomTextView.NotoMediumTextView) bindings[6]
            , (CustomTextView.NotoRegularTextView) bindings[4]
            , (CustomTextView.NotoMediumTextView) bindings[7]
            , (CustomTextView.NotoRegularTextView) bindings[11]
            , (CustomTextView.NotoMediumTextView) bindings[5]
            , (CustomTextView.NotoBoldTextView) bindings[10]
            , (CustomTextView.NotoBoldTextView) bindings[8]
            , (CustomTextView.NotoBoldTextView) bindings[12]
            , (CustomTextView.NotoRegularTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (CustomTextView.NotoRegularTextView) bindings[13]
            , (CustomTextView.NotoRegularTextView) bindings[14]
            , (CustomTextView.NotoRegularTextView) bindings[23]
            , (CustomTextView.NotoRegularTextView) bindings[21]
            , (CustomTextView.NotoRegularTextView) bindings[22]
            , (TitleBarBaseBinding) bindings[1]
            );
        // The root is slot 0 and is kept only by this subclass; it is not among the base
        // constructor's arguments.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, after the layout tag there has been
        // cleared.
        setRootTag(root);
        // Called last because invalidateAll dereferences commonHeader, which the super call has
        // just set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field takes bit 0x1, so this class uses 0x2.
                dirtyFlags = 0x2L;
        }
        // The header is marked dirty before the rebind is requested, so the scheduled pass finds
        // it pending and runs it from executeBindings.
        commonHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Changes in the included header keep this binding pending.
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        // Reached only when neither this binding's bits nor the header report pending work.
        return false;

    
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The local copy shadows the field, hence this.dirtyFlags below. Clearing inside the lock
        // keeps an invalidate that arrives during the header pass for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Executes the header's pending bindings, since this layout binds nothing of its own.
        ViewDataBinding.executeBindingsOn(this.commonHeader);
    }

}
