/*
 * Holds the three views of a bottom bar (a text button, a shadow image and the constraint root) as
 * final fields. They are set once in the constructor after ViewDataBinding's own setup, and there
 * are no child bindings.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBaseBinding extends ViewDataBinding {
  public final NotoMediumTextView bottomButton;

  public final ImageView bottomShadow;

  public final ConstraintLayout rootLayout;

  public BottomBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotoMediumTextView bottomButton, ImageView bottomShadow, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButton = bottomButton;
    this.bottomShadow = bottomShadow;
    this.rootLayout = rootLayout;
  }
}
