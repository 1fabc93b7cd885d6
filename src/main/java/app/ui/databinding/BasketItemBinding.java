/*
 * Holds typed references to a basket item layout's views and to the binding of its included
 * header, so callers reach them without looking views up. A concrete subclass passes each view to
 * the constructor, which stores it and links the header binding as a child of this one.
 */
package app.ui.databinding;

import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BasketItemBinding extends ViewDataBinding {
  @NonNull
  public final BasketBaseBinding includedHeader;

  @NonNull
  public final NotoRegularTextView issueEscrow;

  @NonNull
  public final ImageView ivTopShadow;

  @NonNull
  public final LinearLayout marketAgreementMore1;

  public BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotoRegularTextView issueEscrow, ImageView ivTopShadow, LinearLayout marketAgreementMore1,
      BasketBaseBinding includedHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.issueEscrow = issueEscrow;
    this.ivTopShadow = ivTopShadow;
    this.marketAgreementMore1 = marketAgreementMore1;
    this.includedHeader = includedHeader;
    // Registers the header binding as a child of this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.includedHeader);
  }
}
