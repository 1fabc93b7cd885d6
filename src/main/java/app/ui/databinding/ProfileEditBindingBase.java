/*
 * Holds nine final view references: layouts, two NotoRegularEditTextView inputs, two images, a
 * CheckBox, a CardView and a text view. They are assigned once in the constructor after
 * ViewDataBinding is initialised with the root and the local field count. The class is abstract
 * and keeps no flags of its own, so rebind state and the mapping from layout ids to these fields
 * belong to the subclass that supplies the views.
 */
package app.ui.databinding;

import CustomEditTextView.NotoRegularEditTextView;

import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBindingBase extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final LinearLayout formLayout;
    public final NotoRegularEditTextView nameEdit;
    public final NotoRegularEditTextView emailEdit;
    public final ImageView photoImage;
    public final CheckBox checkBox;
    public final ImageView badgeImage;
    public final CardView cardView;
    public final NotoRegularTextView descText;

    /**
     * This constructor is called by the generated subclass.
     */
    public ProfileEditBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, LinearLayout formLayout, NotoRegularEditTextView nameEdit, NotoRegularEditTextView emailEdit, ImageView photoImage, CheckBox checkBox, ImageView badgeImage, CardView cardView, NotoRegularTextView descText) {
        // Fields are final, so each is assigned here exactly once; a null argument is stored as
        // is, with no check.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.formLayout = formLayout;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.photoImage = photoImage;
        this.checkBox = checkBox;
        this.badgeImage = badgeImage;
        this.cardView = cardView;
        this.descText = descText;
    }
}
