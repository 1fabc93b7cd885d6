package app.ui.databinding;

import CustomEditTextView.NotoRegularEditTextView;

import CustomTextView.NotoRegularTextView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class TermsFormBinding extends ProfileEditBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.et_name, 1);
        viewsWithIds.put(R.id.bankName, 2);
        viewsWithIds.put(R.id.iv, 3);
        viewsWithIds.put(R.id.tx_bank, 4);
        viewsWithIds.put(R.id.et_number, 5);
        // termsView's id comes from an R class in another package; mapBindings matches by integer
        // id alone, so the slot is filled as long as the layout uses that same id.
        viewsWithIds.put(com.elvelia.and.base.R.id.termsView, 6);
        viewsWithIds.put(R.id.termsCheakBox, 7);
        viewsWithIds.put(R.id.termsMore, 8);
    }

    public long dirtyFlags;

    public TermsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public TermsFormBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 0, the root, goes in as the LinearLayout argument, and slot 2, bankName, as the
        // RelativeLayout one.
        super(bindingComponent, root, 0, (RelativeLayout) views[2], (LinearLayout) views[0], (NotoRegularEditTextView) views[1], (NotoRegularEditTextView) views[5], (ImageView) views[3], (CheckBox) views[7], (ImageView) views[8], (CardView) views[6], (NotoRegularTextView) views[4]);
        this.dirtyFlags = -1;
        this.formLayout.setTag(null);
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
