package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvetia.parecis.amore.obvora.R;

public class TabbedPagerBinding extends TabPageBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_top, 1);
        viewsWithIds.put(R.id.btn_back, 2);
        viewsWithIds.put(R.id.share_btn, 3);
        viewsWithIds.put(R.id.tab_layout, 4);
        // Slot 5 is cast only to View in the constructor, so any view type is accepted for line.
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.viewpager, 6);
    }

    public long dirtyFlags;

    public final RelativeLayout rootLayout;

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 3, mapped from share_btn, is cast to NotoMediumTextView; a layout that uses another
        // widget class for that id fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) views[2], (View) views[5], (LinearLayout) views[1], (NotoMediumTextView) views[3], (TabLayout) views[4], (ViewPager) views[6]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
