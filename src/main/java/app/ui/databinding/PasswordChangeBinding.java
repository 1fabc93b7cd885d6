/*
 * Binds a password change layout made of an included header and three views with ids. mapBindings
 * fills a 5-slot array: the root at 0, the header's binding at 1, and the name, change and cancel
 * views at 2 to 4. The second constructor casts these into PasswordBaseBinding and keeps slot 0 as
 * mRoot. Invalidation, the pending check and execution each also act on commonHeader, so one
 * rebind keeps both bindings current.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class PasswordChangeBinding extends PasswordBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // the header layout is included at binding index 1
    static {
        // Sized to 5, the total slot count, which must agree with the 5 passed to
        // ViewDataBinding.mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 0. Its binding for R.layout.common_header goes
        // into slot 1, which the constructor casts to TitleBarBaseBinding.
        sIncludes.setIncludes(0, new String[] {"common_header"}, new int[] {1}, new int[] {R.layout.common_header});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because the header takes slot 1.
        sViewsWithIds.put(R.id.nameView, 2);
        sViewsWithIds.put(R.id.changePasswordBtn, 3);
        sViewsWithIds.put(R.id.cancelBtn, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mRoot;

    public PasswordChangeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
        public PasswordChangeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, as in the other layout with an included header. Casts follow
        // the base constructor's order: cancelButton is bindings[4] from R.id.cancelBtn, and
        // changePasswordButton is bindings[3] from R.id.changePasswordBtn.
        super(bindingComponent, root, 1
            , (NotoMediumTextView) bindings[4]
            , (NotoMediumTextView) bindings[3]
            , (NotoBoldTextView) bindings[2]
            , (TitleBarBaseBinding) bindings[1]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2, like the other binding with an include. The header is invalidated
                // right after, so both are dirty when the rebind runs.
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
        // Reports pending work if either this binding's flags or the header's are set.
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
        // Runs the header's pending bindings inside this binding's pass.
        ViewDataBinding.executeBindingsOn(commonHeader);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
