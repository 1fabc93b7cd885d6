/*
 * Binds the member sliding layout. A static table maps twenty view ids to slots 1 to 20, and
 * ViewDataBinding.mapBindings fills a 21-slot array from the inflated root. The second constructor
 * casts each slot into MemberSlidingBaseBinding's fields and keeps slot 0, the root, as
 * rootLayout. No layout variables are bound, so mDirtyFlags only records that a rebind was
 * requested: invalidateAll sets 0x1, hasPendingBindings tests it, and executeBindings clears it.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainViewpager;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

public class MemberSlidingBinding extends MemberSlidingBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        // No included layouts, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.member_name, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.btn_customer_center, 5);
        sViewsWithIds.put(R.id.layout_drag, 6);
        sViewsWithIds.put(R.id.change_popup, 7);
        // The id is spelled btn_cancle, and it must stay matched to the layout as it is. Slot 8
        // feeds btnCancel, which is cast to CardView.
        sViewsWithIds.put(R.id.btn_cancle, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
        sViewsWithIds.put(R.id.agree_popup, 10);
        sViewsWithIds.put(R.id.greation_btn_all, 11);
        sViewsWithIds.put(R.id.all_btn_color, 12);
        sViewsWithIds.put(R.id.checkbox1, 13);
        sViewsWithIds.put(R.id.link1, 14);
        sViewsWithIds.put(R.id.checkbox2, 15);
        sViewsWithIds.put(R.id.link2, 16);
        sViewsWithIds.put(R.id.checkbox3, 17);
        sViewsWithIds.put(R.id.link3, 18);
        sViewsWithIds.put(R.id.greationg_continue, 19);
        sViewsWithIds.put(R.id.btn_continue, 20);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public MemberSlidingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 21 slots: the root at 0 plus ids at 1 to 20. The size must be at least one
        // more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
        public MemberSlidingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so each cast names its slot. For example,
        // agreePopup comes first and is bindings[10], from R.id.agree_popup. Then allBtnColor is
        // bindings[12], from R.id.all_btn_color.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[2]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[15]
            , (CheckBox) bindings[17]
            , (CardView) bindings[11]
            , (CardView) bindings[19]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (NotoBoldTextView) bindings[3]
            , (SlidingUpPanelLayout) bindings[1]
            , (MainViewpager) bindings[4]
            );
        // The root sits at slot 0 as a LinearLayout. Clearing its tag removes the marker
        // mapBindings used, and setRootTag then ties this binding to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, so hasPendingBindings treats any nonzero value as
                // work to do.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset share one lock with invalidateAll, so no invalidation between
            // them is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
