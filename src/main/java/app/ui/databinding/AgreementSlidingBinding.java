/*
 * Binds the agreement sliding layout. A static table maps each view id to a slot number, and
 * ViewDataBinding.mapBindings walks the inflated root to fill a 17-slot array from it. The second
 * constructor then casts each slot into the matching base-class field and keeps slot 0, the root,
 * as mRoot. No layout variables are bound, so the dirty-flag methods only track whether a rebind
 * was requested: invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings
 * clears it.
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

public class AgreementSlidingBinding extends AgreementSlidingBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // binding index of each view that has an id
    static {
        // With sIncludes null, mapBindings resolves no child bindings for included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sliding_layout, 1);
        sViewsWithIds.put(R.id.ll_top, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        // This id comes from the R class of com.elvelia.and.base rather than the app's own R. Its
        // slot must still be 4, because the constructor casts bindings[4] to NotoBoldTextView.
        sViewsWithIds.put(com.elvelia.and.base.R.id.title, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.layout_drag, 6);
        sViewsWithIds.put(R.id.greation_btn_all, 7);
        sViewsWithIds.put(R.id.all_btn_color, 8);
        sViewsWithIds.put(R.id.checkbox1, 9);
        sViewsWithIds.put(R.id.link1, 10);
        sViewsWithIds.put(R.id.checkbox2, 11);
        sViewsWithIds.put(R.id.link2, 12);
        sViewsWithIds.put(R.id.checkbox3, 13);
        sViewsWithIds.put(R.id.link3, 14);
        sViewsWithIds.put(R.id.greationg_continue, 15);
        sViewsWithIds.put(R.id.btn_continue, 16);
    }
    // views
    @NonNull
    public final LinearLayout mRoot;

    public AgreementSlidingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: the root at 0 plus the 16 ids at 1 to 16. The count must be at least
        // one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
        public AgreementSlidingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // names its slot. For example, allBtnColor comes first and is bindings[8], because
        // R.id.all_btn_color maps to 8. A wrong index throws ClassCastException when the types
        // differ, or binds the wrong view silently when they match.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[16]
            , (CheckBox) bindings[9]
            , (CheckBox) bindings[11]
            , (CheckBox) bindings[13]
            , (CardView) bindings[7]
            , (CardView) bindings[15]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[2]
            , (SlidingUpPanelLayout) bindings[1]
            , (NotoBoldTextView) bindings[4]
            , (MainViewpager) bindings[5]
            );
        // Slot 0 is the root. Clearing its tag removes the marker mapBindings used to find it, and
        // setRootTag then records this binding on the root view.
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Ending the constructor with invalidateAll marks the binding dirty and requests a rebind,
        // so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses.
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
            // The flags are copied and reset together under the lock, so a concurrent
            // invalidateAll either lands before the read or leaves 0x1 set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
