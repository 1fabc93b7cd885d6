/*
 * Connects an inflated card registration layout to its views and to two nested bindings: a header
 * included at slot 1 and a bottom button included at slot 2. Construction maps ten slots, hands
 * them to the base class, tags the root and invalidates this binding and both children. After
 * that, invalidateAll, hasPendingBindings and executeBindings each handle this binding's own dirty
 * flags first and then forward to both nested bindings, so the children refresh together with this
 * screen.
 */
package app.ui.databinding;

import CustomEditTextView.NotoRegularEditTextView;

import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CardRegisterBinding extends CardRegisterBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Under the root at index 0, the two named include layouts go into slots 1 and 2 with the
        // matching layout resources. The size of 10 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0
            , new String[] {"common_header", "layout_bottom_button"}
            , new int[] {1, 2}
            , new int[] {R.layout.common_header, R.layout.layout_bottom_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitleview, 3);
        sViewsWithIds.put(R.id.cardNumber1, 4);
        sViewsWithIds.put(R.id.cardNumber2, 5);
        sViewsWithIds.put(R.id.cardNumber3, 6);
        sViewsWithIds.put(R.id.cardNumber4, 7);
        sViewsWithIds.put(R.id.cardMMYY, 8);
        sViewsWithIds.put(R.id.cardName, 9);
    }

    public CardRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CardRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. bindings[8] becomes the
        // expiry field, bindings[9] the name text, and slots 4 to 7 the four card number fields in
        // order.
        super(bindingComponent, root, 2
            , (BottomBarBaseBinding) bindings[2]
            , (NotoRegularEditTextView) bindings[8]
            , (NotoRegularTextView) bindings[9]
            , (NotoRegularEditTextView) bindings[4]
            , (NotoRegularEditTextView) bindings[5]
            , (NotoRegularEditTextView) bindings[6]
            , (NotoRegularEditTextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TitleBarBaseBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is 1 shifted left by the local-field count of 2 that the constructor passes
                // to the base class.
                mDirtyFlags = 0x4L;
        }
        commonHeader.invalidateAll();
        bottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(commonHeader);
        ViewDataBinding.executeBindingsOn(bottomButton);
    }
}
