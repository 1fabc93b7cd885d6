/*
 * Binds a profile layout with no included layouts and no observed variables: the constructor maps
 * sixteen view slots, slot 0 being the LinearLayout root and slots 1 to 15 found by id, and passes
 * them to MyProfileBindingBase. invalidateAll sets a dirty bit and requests a rebind;
 * executeBindings reads and clears the bits, and hasPendingBindings stays true until that clear.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.R;

public class MyProfileBinding extends MyProfileBindingBase  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Each id maps to the slot in the bindings array that mapBindings fills, for example
     * R.id.btn_save to slot 15.
     */
    public static final SparseIntArray VIEWS_BY_ID;
    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.btn_back, 1);
        VIEWS_BY_ID.put(R.id.my_profile_name, 2);
        VIEWS_BY_ID.put(R.id.my_profile_nation, 3);
        VIEWS_BY_ID.put(R.id.my_profile_gender, 4);
        VIEWS_BY_ID.put(R.id.my_profile_birth, 5);
        VIEWS_BY_ID.put(R.id.my_profile_phone, 6);
        VIEWS_BY_ID.put(R.id.btn_phone_change, 7);
        VIEWS_BY_ID.put(R.id.my_profile_email, 8);
        VIEWS_BY_ID.put(R.id.email_error_text, 9);
        VIEWS_BY_ID.put(R.id.btn_address_change, 10);
        VIEWS_BY_ID.put(R.id.my_profile_address, 11);
        VIEWS_BY_ID.put(R.id.termsCheakBox, 12);
        VIEWS_BY_ID.put(R.id.termsMore, 13);
        VIEWS_BY_ID.put(R.id.termsMessage, 14);
        VIEWS_BY_ID.put(R.id.btn_save, 15);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    
    public long dirtyFlags = -1L;
    public MyProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen is one more than the highest slot number in VIEWS_BY_ID, leaving room for the
        // root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEWS_BY_ID));
    }
    public MyProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order, so indexes
        // jump: bindings[10] (btn_address_change) comes first as btnAddressChange, and
        // bindings[14] is passed before bindings[13].
        super(bindingComponent, root, 0
            , (CustomTextView.NotoMediumTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (CustomTextView.NotoRegularTextView) bindings[9]
            , (CustomTextView.NotoRegularTextView) bindings[11]
            , (CustomTextView.NotoMediumTextView) bindings[5]
            , (CustomEditTextView.NotoMediumEditTextView) bindings[8]
            , (CustomTextView.NotoRegularTextView) bindings[4]
            , (CustomTextView.NotoMediumTextView) bindings[2]
            , (CustomTextView.NotoRegularTextView) bindings[3]
            , (CustomTextView.NotoMediumTextView) bindings[6]
            , (android.widget.CheckBox) bindings[12]
            , (CustomTextView.NotoRegularTextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invoked last, once every field is assigned, so the first scheduled rebind finds the
        // views in place.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

}
