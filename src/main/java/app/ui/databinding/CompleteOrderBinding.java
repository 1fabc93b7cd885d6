/*
 * Connects an inflated order-completion layout to its text views, containers, shadow image and an
 * included header. The static tables give the header slot 1 and sixteen tagged views slots 2 to
 * 17. The constructor maps eighteen slots, passes them in base-constructor order, tags the root
 * and invalidates. Dirty flags are read and cleared under the instance lock, and every
 * invalidation, pending check and binding pass also reaches the header.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class CompleteOrderBinding extends CompleteOrderBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 18, the same slot count that mapBindings receives. Only the root at index 0 has an
        // include, and it places the header in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0
            , new String[] {"common_header"}
            , new int[] {1}
            , new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot is the array index that the constructor casts. The order of arguments
        // passed to the base class differs from this listing, so the two must be changed together.
        sViewsWithIds.put(R.id.completeOdrNo, 2);
        sViewsWithIds.put(R.id.completePrice, 3);
        sViewsWithIds.put(R.id.completeCntView, 4);
        sViewsWithIds.put(R.id.completeCnt, 5);
        sViewsWithIds.put(R.id.completeTotalUseBpnt, 6);
        sViewsWithIds.put(R.id.completeStlmMthNm, 7);
        sViewsWithIds.put(R.id.completeAcnoEncr, 8);
        sViewsWithIds.put(R.id.completeStlmMthNmView, 9);
        sViewsWithIds.put(R.id.completeExpireDate, 10);
        sViewsWithIds.put(R.id.pointLayout, 11);
        sViewsWithIds.put(R.id.completeSavePoint, 12);
        sViewsWithIds.put(R.id.completeSavePointText, 13);
        sViewsWithIds.put(R.id.iv_bottom_shadow, 14);
        sViewsWithIds.put(R.id.bottomView, 15);
        sViewsWithIds.put(R.id.completeBottomBtn1, 16);
        sViewsWithIds.put(R.id.completeBottomBtn2, 17);
    }
    // views
    public final ConstraintLayout mboundView0;

    public CompleteOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CompleteOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 goes with the one nested header binding at bindings[1]. The other sixteen
        // arguments are views cast from their slots in the order the base constructor declares its
        // parameters.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[15]
            , (NotoRegularTextView) bindings[8]
            , (NotoMediumTextView) bindings[16]
            , (NotoMediumTextView) bindings[17]
            , (NotoMediumTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (NotoRegularTextView) bindings[10]
            , (NotoRegularTextView) bindings[2]
            , (NotoBoldTextView) bindings[3]
            , (NotoBoldTextView) bindings[12]
            , (NotoRegularTextView) bindings[13]
            , (NotoMediumTextView) bindings[7]
            , (LinearLayout) bindings[9]
            , (NotoMediumTextView) bindings[6]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[11]
            , (TitleBarBaseBinding) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public long mDirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is 1 shifted left by the local-field count of 1. The initial -1 had every
                // bit set, and this first call narrows it to that one bit.
                mDirtyFlags = 0x2L;
        }
        commonHeader.invalidateAll();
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
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass, after this binding's own flags have
        // been cleared.
        ViewDataBinding.executeBindingsOn(commonHeader);
    }
}
