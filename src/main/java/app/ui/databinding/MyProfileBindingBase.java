/*
 * Abstract binding base for the profile layout that keeps fifteen final view references handed in
 * by MyProfileBinding, which fills them from the ids listed in its VIEWS_BY_ID. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding and then stores each
 * view; with no included layout, nothing is registered as contained.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MyProfileBindingBase extends ViewDataBinding {

    public final CustomTextView.NotoMediumTextView btnAddressChange;
    public final android.widget.ImageView btnBack;
    /**
     * Mapped from btn_phone_change, a LinearLayout rather than a button widget, like btnSave
     * below.
     */
    public final android.widget.LinearLayout btnPhoneChange;
    public final android.widget.LinearLayout btnSave;
    public final CustomTextView.NotoRegularTextView emailErrorText;
    public final CustomTextView.NotoRegularTextView addressText;
    public final CustomTextView.NotoMediumTextView birthText;
    /**
     * The only editable text field here, mapped from my_profile_email; the text view
     * emailErrorText comes from a separate id.
     */
    public final CustomEditTextView.NotoMediumEditTextView emailEdit;
    public final CustomTextView.NotoRegularTextView genderText;
    public final CustomTextView.NotoMediumTextView nameText;
    public final CustomTextView.NotoRegularTextView nationText;
    public final CustomTextView.NotoMediumTextView phoneText;
    /**
     * Mapped from the id termsCheakBox; the field name spells it differently, so a search for one
     * won't find the other.
     */
    public final android.widget.CheckBox termsCheckBox;
    public final CustomTextView.NotoRegularTextView termsMessageText;
    public final android.widget.ImageView termsMoreButton;

    /**
     * Order here fixes the order MyProfileBinding must pass bindings entries in; changing it means
     * reordering that call too.
     */
    public MyProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView.NotoMediumTextView btnAddressChange
        , android.widget.ImageView btnBack
        , android.widget.LinearLayout btnPhoneChange
        , android.widget.LinearLayout btnSave
        , CustomTextView.NotoRegularTextView emailErrorText
        , CustomTextView.NotoRegularTextView addressText
        , CustomTextView.NotoMediumTextView birthText
        , CustomEditTextView.NotoMediumEditTextView emailEdit
        , CustomTextView.NotoRegularTextView genderText
        , CustomTextView.NotoMediumTextView nameText
        , CustomTextView.NotoRegularTextView nationText
        , CustomTextView.NotoMediumTextView phoneText
        , android.widget.CheckBox termsCheckBox
        , CustomTextView.NotoRegularTextView termsMessageText
        , android.widget.ImageView termsMoreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddressChange = btnAddressChange;
        this.btnBack = btnBack;
        this.btnPhoneChange = btnPhoneChange;
        this.btnSave = btnSave;
        this.emailErrorText = emailErrorText;
        this.addressText = addressText;
        this.birthText = birthText;
        this.emailEdit = emailEdit;
        this.genderText = genderText;
        this.nameText = nameText;
        this.nationText = nationText;
        this.phoneText = phoneText;
        this.termsCheckBox = termsCheckBox;
        this.termsMessageText = termsMessageText;
        this.termsMoreButton = termsMoreButton;
    }

}
