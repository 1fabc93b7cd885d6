/*
 * Holds the four text views of an address block as final fields for the concrete binding to fill.
 * The constructor hands the component, root and local field count to ViewDataBinding first, then
 * stores each view exactly as passed, with no child bindings.
 */
package app.ui.databinding;

import CustomTextView.NotoRegularTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AddressInfoBaseBinding extends ViewDataBinding {
  public final NotoRegularTextView changeAddressText;

  public final NotoRegularTextView nameText;

  public final NotoRegularTextView phoneNumText;

  public final NotoRegularTextView returnAddressText;

  public AddressInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotoRegularTextView changeAddressText, NotoRegularTextView nameText,
      NotoRegularTextView phoneNumText, NotoRegularTextView returnAddressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAddressText = changeAddressText;
    this.nameText = nameText;
    this.phoneNumText = phoneNumText;
    this.returnAddressText = returnAddressText;
  }
}
