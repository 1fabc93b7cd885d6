/*
 * Holds the views of a payment method picker: a back-button layout, seven NotoMediumTextView
 * labels, and a CheckBox with its own layout. The constructor stores each view by position and
 * links no included binding.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPaymentBack;

  @NonNull
  public final LinearLayout layoutPaymentCheck;

  @NonNull
  public final CheckBox checkPaymentSave;

  /**
   * The Impl fills this from slot 3, registered as text_payment_account. The label fields do not
   * line up with the ids their names suggest.
   */
  @NonNull
  public final NotoMediumTextView titleText;

  /**
   * Filled from slot 2, registered as text_payment_card.
   */
  @NonNull
  public final NotoMediumTextView cardText;

  @NonNull
  public final NotoMediumTextView accountText;

  @NonNull
  public final NotoMediumTextView samsungText;

  @NonNull
  public final NotoMediumTextView kakaoText;

  @NonNull
  public final NotoMediumTextView niceText;

  @NonNull
  public final NotoMediumTextView naverText;

  /**
   * Arguments are matched by position: the back layout first, then the CheckBox, its layout, and
   * the seven labels.
   */
  public PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnPaymentBack, CheckBox checkPaymentSave, LinearLayout layoutPaymentCheck, NotoMediumTextView titleText,
      NotoMediumTextView cardText, NotoMediumTextView accountText,
      NotoMediumTextView samsungText, NotoMediumTextView kakaoText, NotoMediumTextView niceText,
      NotoMediumTextView naverText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPaymentBack = btnPaymentBack;
    this.checkPaymentSave = checkPaymentSave;
    this.layoutPaymentCheck = layoutPaymentCheck;
    this.titleText = titleText;
    this.cardText = cardText;
    this.accountText = accountText;
    this.samsungText = samsungText;
    this.kakaoText = kakaoText;
    this.niceText = niceText;
    this.naverText = naverText;
  }
}
