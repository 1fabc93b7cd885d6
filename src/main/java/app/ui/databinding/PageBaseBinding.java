/*
 * Holds the views of a page. It has a header (back, close, title, cart), a scrollable list area
 * with an empty-state layout and text, an included title bar, and a footer with price, pay and
 * order texts. All seventeen references are final fields, set once by the constructor after
 * ViewDataBinding's setup.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageBaseBinding extends ViewDataBinding {
  /**
   * The root is a field of the base, so subclasses read it here rather than keeping their own.
   */
  public final RelativeLayout rootLayout;

  public final ImageView backIcon;

  public final ImageView closeIcon;

  public final RelativeLayout headerLayout;

  public final NotoMediumTextView titleText;

  public final LinearLayout cartLayout;

  public final ImageView shadowView;

  public final LinearLayout bottomLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView listView;

  public final RelativeLayout emptyLayout;

  public final NotoMediumTextView contentText;

  /**
   * Typed as the abstract title bar binding, so any binding of that kind may be passed in.
   */
  public final TitleBarBaseBinding titleBar;

  public final NotoBoldTextView priceText;

  public final RelativeLayout footerLayout;

  public final NotoMediumTextView payText;

  public final NotoMediumTextView orderText;

  /**
   * Parameters arrive in field declaration order, and the body assigns them in that same order.
   */
  public PageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView backIcon, ImageView closeIcon,
      RelativeLayout headerLayout, NotoMediumTextView titleText, LinearLayout cartLayout,
      ImageView shadowView, LinearLayout bottomLayout, NestedScrollView scrollView,
      RecyclerView listView, RelativeLayout emptyLayout, NotoMediumTextView contentText,
      TitleBarBaseBinding titleBar, NotoBoldTextView priceText, RelativeLayout footerLayout,
      NotoMediumTextView payText, NotoMediumTextView orderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.cartLayout = cartLayout;
    this.shadowView = shadowView;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.contentText = contentText;
    this.titleBar = titleBar;
    // Only the included title bar is passed to setContainedBinding(); the plain views are just stored.
    setContainedBinding(this.titleBar);
    this.priceText = priceText;
    this.footerLayout = footerLayout;
    this.payText = payText;
    this.orderText = orderText;
  }
}
