/*
 * Binds a counsellor card layout and feeds its views into the CardPriceBinding constructor.
 * viewIds gives slots 1 to 6, mapBindings fills a seven-element array with the root at slot 0, and
 * the root is kept here. It has no local fields and binds no expressions, so one flag bit tracks
 * whether a rebind is pending.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.galvetia.parecis.amore.obvora.R;

public class CounsellorBinding extends CardPriceBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.counsellor_name, 1);
        viewIds.put(R.id.counsellor_office, 2);
        viewIds.put(R.id.counsellor_tag, 3);
        viewIds.put(R.id.btn_counsellor, 4);
        viewIds.put(R.id.text_counsellor, 5);
        viewIds.put(R.id.btn_change_counsellor, 6);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Starts as -1 so every bit is set and the binding counts as pending before invalidateAll() first runs.
     */
    public long dirtyFlags = -1L;

    public CounsellorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    public CounsellorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order. The two CardViews come first, slot 6
        // (btn_change_counsellor) then slot 4 (btn_counsellor), followed by the name, office and
        // tag texts in slots 1 to 3, and slot 5 (text_counsellor) last.
        super(bindingComponent, root, 0
                , (CardView) bindings[6]
                , (CardView) bindings[4]
                , (NotoBoldTextView) bindings[1]
                , (NotoMediumTextView) bindings[2]
                , (NotoBoldTextView) bindings[3]
                , (NotoMediumTextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With zero local fields, the invalidate-all flag takes bit 0, so 0x1 is the only bit
            // this binding sets.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock, so a concurrent invalidateAll() is not lost
        // between the two steps.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
