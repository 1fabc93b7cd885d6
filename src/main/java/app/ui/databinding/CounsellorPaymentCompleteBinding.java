/*
 * Binds the payment layout. The static tables tell mapBindings where the header include, the
 * bottom button include and eight id'd views land in an 11-slot array, and the three-argument
 * constructor hands those slots to CardInfoBindingBase in that base's parameter order. Dirty state
 * is one flag word guarded by the binding's monitor. invalidateAll sets it and cascades to both
 * included bindings, hasPendingBindings checks it before the children, and executeBindings clears
 * it and then runs the children. No variables are bound here, so a rebind only reaches the
 * includes.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

/**
 * Payment layout with two includes, the header and the bottom button, plus eight views found by
 * id.
 */
public class CounsellorPaymentCompleteBinding extends CardInfoBindingBase  {

    /**
     * 11 slots: the root, includes 1 and 2, and id-mapped views 3 to 10.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
        new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids to slots for the views outside the includes. These run from 3 to 10, after
     * include slots 1 and 2.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        // Both includes sit under root slot 0; the names, slot numbers and layout ids line up by
        // position across the three arrays.
        INCLUDES.setIncludes(0, 
            new String[] {"common_header", "layout_bottom_button"},
            new int[] {1, 2},
            new int[] {R.layout.common_header, R.layout.layout_bottom_button});
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.nestedScrollView, 3);
        VIEWS_BY_ID.put(R.id.paymentPriceView, 4);
        VIEWS_BY_ID.put(R.id.paymentReqText, 5);
        VIEWS_BY_ID.put(R.id.paymentPriceText, 6);
        VIEWS_BY_ID.put(R.id.paymentinfo, 7);
        VIEWS_BY_ID.put(R.id.cardName, 8);
        VIEWS_BY_ID.put(R.id.payDate, 9);
        VIEWS_BY_ID.put(R.id.insmMths, 10);
    }
    // views
    public final ConstraintLayout rootLayout;
    
    /**
     * All bits stay set until the constructor's invalidateAll narrows the word to 0x4.
     */
    public long dirtyFlags = -1L;
    public CounsellorPaymentCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count must exceed the largest slot used, which is 10 here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_BY_ID));
    }
    public CounsellorPaymentCompleteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves bits 0x1 and 0x2, so this class's own flag is 0x4 in invalidateAll().
        super(bindingComponent, root, 2
            , (app.ui.databinding.BottomBarBaseBinding) bindings[2]
            , (CustomTextView.NotoRegularTextView) bindings[8]
            , (CustomTextView.NotoRegularTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (CustomTextView.NotoRegularTextView) bindings[9]
            , (CustomTextView.NotoBoldTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (CustomTextView.NotoBoldTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (TitleBarBaseBinding) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared before setRootTag records this
        // binding on the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the first bit above the two local fields.
                dirtyFlags = 0x4L;
        }
        // Cascading here means one invalidateAll also marks the header and the bottom button for a
        // full rebind.
        commonHeader.invalidateAll();
        bottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checks the header first, then the bottom button; either one having changes makes the
        // whole binding pending.
        if (commonHeader.hasPendingBindings()) {
            return true;
        }
        if (bottomButton.hasPendingBindings()) {
            return true;
        }
        return false;

    
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Because the word is cleared under the lock, an invalidateAll that arrives during
            // this pass sets it again and triggers another pass.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.commonHeader);
        // Both included bindings are executed after this one's flags have been cleared.
        ViewDataBinding.executeBindingsOn(this.bottomButton);
    }

}
