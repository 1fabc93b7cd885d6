/*
 * Holds the four views of the web screen for subclasses, which locate the views and pass them in.
 * The fields are final and set once in the constructor.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * The web page screen of the care-food flow: back and close buttons, a title and the WebView.
 */
public abstract class GreetingWebBinding extends ViewDataBinding {
  public final ImageView btnBack;

  public final ImageView btnClose;

  public final WebView greatingWebview;

  public final NotoMediumTextView tltle;

  /**
   * The subclass passes slots 2, 1, 4 and 3, in that order.
   */
  public GreetingWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, WebView greatingWebview, NotoMediumTextView tltle) {
    // The local field count goes to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.greatingWebview = greatingWebview;
    this.tltle = tltle;
  }
}
