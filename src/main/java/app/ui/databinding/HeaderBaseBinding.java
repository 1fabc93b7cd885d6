/*
 * Holds a screen header's back button, top shadow, top bar layout and change text as final fields.
 * The constructor runs ViewDataBinding's setup first, then stores the views in the order the
 * concrete binding passes them.
 */
package app.ui.databinding;

import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
  public final ImageView backButton;

  public final ImageView topShadow;

  public final LinearLayout topLayout;

  public final NotoRegularTextView changeText;

  public HeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView topShadow, LinearLayout topLayout,
      NotoRegularTextView changeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topShadow = topShadow;
    this.topLayout = topLayout;
    this.changeText = changeText;
  }
}
