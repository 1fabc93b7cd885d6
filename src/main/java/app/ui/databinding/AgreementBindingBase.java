/*
 * Holds the one text view that agreement bindings share, and passes the component, root view and
 * local-field count unchanged to ViewDataBinding.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AgreementBindingBase extends ViewDataBinding {
    // UI Components
    public final NotoMediumTextView agreementText;

    public AgreementBindingBase(Object bindingComponent, View root_, int localFieldCount
        , NotoMediumTextView agreementText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.agreementText = agreementText;
    }
}
