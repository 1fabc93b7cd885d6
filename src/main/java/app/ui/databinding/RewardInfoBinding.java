/*
 * Concrete data binding for the reward-information layout. ViewDataBinding.mapBindings fills a
 * nine-entry array using a static table of view ids and the included help-banner layout. The long
 * constructor passes the slots to RewardInfoBaseBinding by position. pendingFlags, guarded by this
 * object's lock, marks when a rebind is due, and every flag operation is also forwarded to the
 * help banner.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class RewardInfoBinding extends RewardInfoBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    public long pendingFlags = -1L;

    static {
        // Must equal the 9 passed to ViewDataBinding.mapBindings; slot 8 is the highest index.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 0 includes reward_main_type_helpbanner. Its binding goes to slot 1 and
        // is then cast to MyPageBinding for the helpBanner field.
        sIncludes.setIncludes(0, new String[]{"reward_main_type_helpbanner"}, new int[]{1}, new int[]{R.layout.reward_main_type_helpbanner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.copyright_txt2, 2);
        sViewsWithIds.put(R.id.copyright_txt3, 3);
        sViewsWithIds.put(R.id.copyright_txt1, 4);
        sViewsWithIds.put(R.id.imageView11, 5);
        sViewsWithIds.put(R.id.imageView12, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.tv_link, 8);
    }

    public RewardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public RewardInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (LinearLayout) bindings[0], (NotoBoldTextView) bindings[4], (NotoBoldTextView) bindings[2], (NotoBoldTextView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[6], (MyPageBinding) bindings[1], (NotoRegularTextView) bindings[8], (View) bindings[7]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.helpBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return this.helpBanner.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 makes hasPendingBindings report true until executeBindings sets the flags
            // back to zero.
            this.pendingFlags = 2;
        }
        this.helpBanner.invalidateAll();
        requestRebind();
    }
}
