/*
 * Gives typed access to a content page's views. These are title and price labels, three image
 * views, a NestedScrollView and a RecyclerView, option and action areas, a footer with two texts,
 * and an included title bar binding. The constructor stores every view once and links the header
 * binding as a child. Since all fields are final, they stay fixed for the life of the binding. A
 * subclass must pass views in parameter order, which is not field order.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentPageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  @NonNull
  public final NotoBoldTextView boldText;

  @NonNull
  public final NotoMediumTextView footerText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final NotoMediumTextView footerTextSecond;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final NotoMediumTextView titleText;

  @NonNull
  public final TitleBarBaseBinding includedHeader;

  @NonNull
  public final NotoMediumTextView titleView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final NotoRegularTextView priceText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its set of watched
   * slots. The view arguments start with relativeLayout and end with footerTextSecond.
   */
  public ContentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout relativeLayout, ImageView firstImageView, ImageView secondImageView, RelativeLayout rootRelativeLayout,
      NotoMediumTextView titleText, LinearLayout detailLayout, NotoRegularTextView priceText,
      ImageView badgeImage, LinearLayout optionLayout, NestedScrollView scrollView,
      RecyclerView listView, RelativeLayout actionLayout, NotoMediumTextView titleView,
      TitleBarBaseBinding includedHeader, NotoBoldTextView boldText,
      RelativeLayout footerLayout, NotoMediumTextView footerText, NotoMediumTextView footerTextSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.rootRelativeLayout = rootRelativeLayout;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.priceText = priceText;
    this.badgeImage = badgeImage;
    this.optionLayout = optionLayout;
    this.scrollView = scrollView;
    this.listView = listView;
    this.actionLayout = actionLayout;
    this.titleView = titleView;
    this.includedHeader = includedHeader;
    // Registers the title bar binding as a child, so its rebind requests go through this binding.
    // It is called right after the field is set, so the registered object is the stored one.
    setContainedBinding(this.includedHeader);
    this.boldText = boldText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerTextSecond = footerTextSecond;
  }
}
