/*
 * Declares eleven view references for a layout with a payment card, an amount label, a date group
 * and two info texts, fixed at construction. A concrete subclass such as CounsellorInfoBinding
 * casts each one from its mapped view array. Nothing is registered as a contained binding, because
 * none of the fields is a ViewDataBinding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CounsellorPaymentBaseBinding extends ViewDataBinding {
  
  public final NotoBoldTextView amountText;
  
  public final CardView paymentButton;
  
  public final LinearLayout calendarLayout;
  
  public final ConstraintLayout innerLayout;
  
  public final NotoMediumTextView counsellorInfoText;
  
  public final NotoMediumTextView counsellorNameText;
  
  public final NotoMediumTextView dayText;
  
  public final LinearLayout dayViewLayout;
  
  /**
   * Typed as plain View, so a subclass may pass any view type from its slot.
   */
  public final View dividerLine;
  
  public final NotoMediumTextView monthDayText;
  
  public final NotoMediumTextView slashText;
  
  /**
   * Seven parameters share NotoMediumTextView or LinearLayout. The compiler cannot catch a swap
   * among them, so positions must match the subclass's casts.
   */
  public CounsellorPaymentBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NotoBoldTextView amountText, CardView paymentButton,
      LinearLayout calendarLayout, ConstraintLayout innerLayout,
      NotoMediumTextView counsellorInfoText, NotoMediumTextView counsellorNameText,
      NotoMediumTextView dayText, LinearLayout dayViewLayout, View dividerLine,
      NotoMediumTextView monthDayText, NotoMediumTextView slashText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.paymentButton = paymentButton;
    this.calendarLayout = calendarLayout;
    this.innerLayout = innerLayout;
    this.counsellorInfoText = counsellorInfoText;
    this.counsellorNameText = counsellorNameText;
    this.dayText = dayText;
    this.dayViewLayout = dayViewLayout;
    this.dividerLine = dividerLine;
    this.monthDayText = monthDayText;
    this.slashText = slashText;
  }
}
