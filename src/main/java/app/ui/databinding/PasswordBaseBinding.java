/*
 * Holds the views of a password screen (cancel and change-password text buttons and a bold name
 * view) together with the binding of an included title bar. The constructor stores them and
 * registers the title bar through setContainedBinding, so that child binding is attached to this
 * one as its parent.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PasswordBaseBinding extends ViewDataBinding {
    @NonNull
    public final NotoMediumTextView cancelButton;
    @NonNull
    public final NotoMediumTextView changePasswordButton;
    @NonNull
    public final NotoBoldTextView nameView;
    @NonNull
    public final TitleBarBaseBinding commonHeader;
    public PasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotoMediumTextView cancelButton
        , NotoMediumTextView changePasswordButton
        , NotoBoldTextView nameView
        , TitleBarBaseBinding commonHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.changePasswordButton = changePasswordButton;
        this.nameView = nameView;
        this.commonHeader = commonHeader;
        setContainedBinding(commonHeader);
    }
}
