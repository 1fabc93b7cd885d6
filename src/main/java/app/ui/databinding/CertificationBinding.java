/*
 * Exposes the views of a certification screen, which include two EditText inputs, several labels
 * and layouts, and the binding of an included title bar. A subclass passes each view in the
 * constructor's parameter order, which differs from the order the fields are declared in.
 * Arguments must therefore be matched by position, not by name.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CertificationBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout certLayout;

  @NonNull
  public final LinearLayout certButtonLayout;

  @NonNull
  public final LinearLayout certFooterLayout;

  /**
   * The Impl fills this from slot 10, the view registered under reqSMS.
   */
  @NonNull
  public final NotoMediumTextView certSubmitText;

  /**
   * The Impl fills this from slot 11, the view registered under okBtn.
   */
  @NonNull
  public final NotoMediumTextView certTitle;

  /**
   * Filled from slot 6, the view registered under smsNumber.
   */
  @NonNull
  public final EditText certCodeInput;

  /**
   * Filled from slot 4, the view registered under phoneNumber.
   */
  @NonNull
  public final EditText certNumberInput;

  /**
   * Filled from slot 8, the view registered under reqreSMS.
   */
  @NonNull
  public final NotoRegularTextView certSendText;

  @NonNull
  public final TitleBarBaseBinding includedHeader;

  @NonNull
  public final LinearLayout certSMSView;

  @NonNull
  public final NotoRegularTextView certTime;

  @NonNull
  public final NotoRegularTextView errorMsg;

  public CertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout certSMSView, NotoRegularTextView certTime, NotoRegularTextView errorMsg, ConstraintLayout certLayout,
      NotoMediumTextView certTitle, EditText certNumberInput, NotoMediumTextView certSubmitText,
      NotoRegularTextView certSendText, EditText certCodeInput, LinearLayout certButtonLayout,
      TitleBarBaseBinding includedHeader, LinearLayout certFooterLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certSMSView = certSMSView;
    this.certTime = certTime;
    this.errorMsg = errorMsg;
    this.certLayout = certLayout;
    this.certTitle = certTitle;
    this.certNumberInput = certNumberInput;
    this.certSubmitText = certSubmitText;
    this.certSendText = certSendText;
    this.certCodeInput = certCodeInput;
    this.certButtonLayout = certButtonLayout;
    this.includedHeader = includedHeader;
    // Registers the title bar binding as a child, so its rebind requests go through this binding.
    setContainedBinding(this.includedHeader);
    this.certFooterLayout = certFooterLayout;
  }
}
