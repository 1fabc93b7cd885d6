/*
 * Collects nine views with mapBindings, hands eight of them to MemberPageBinding by position and
 * keeps the RelativeLayout at index 0 as rootLayout. The constructor ends with invalidateAll, so a
 * freshly built binding always reports a pending rebind until executeBindings runs and clears the
 * flag. No variables are bound, so rebinding touches no view; the flag is read and zeroed under
 * the instance lock, which keeps the check-and-clear atomic with respect to invalidateAll.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvetia.parecis.amore.obvora.R;

public class UserCenterBinding extends MemberPageBinding {

    // Included layouts
    public static final ViewDataBinding.IncludedLayouts includes = null;

    // Views
    public final RelativeLayout rootLayout;

    // Property
    public long dirtyFlags = -1;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll_top, 1);
        viewIdMap.put(R.id.btn_back, 2);
        viewIdMap.put(R.id.ll_body_top, 3);
        viewIdMap.put(R.id.member_name, 4);
        viewIdMap.put(R.id.view_pager, 5);
        viewIdMap.put(R.id.usercenter_btn, 6);
        viewIdMap.put(R.id.user_admin_btn, 7);
        viewIdMap.put(R.id.question_btn, 8);
    }

    public UserCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    public UserCenterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Position decides the mapping: the text view at index 8 becomes firstTabText and index 6
        // becomes thirdTabText, the reverse of their order in viewIdMap; index 3 becomes topLayout
        // and index 1 bottomLayout.
        super(bindingComponent, root, 0
            // views
                    , (android.widget.ImageView) bindings[2]
                    , (android.widget.LinearLayout) bindings[3]
                    , (android.widget.LinearLayout) bindings[1]
                    , (CustomTextView.NotoBoldTextView) bindings[4]
                    , (CustomTextView.NotoMediumTextView) bindings[8]
                    , (CustomTextView.NotoMediumTextView) bindings[7]
                    , (CustomTextView.NotoMediumTextView) bindings[6]
                    , (ViewPager) bindings[5]);

        // Views
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        // root tag
        setRootTag(root);

        // invalidate all and request rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // rebind
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
