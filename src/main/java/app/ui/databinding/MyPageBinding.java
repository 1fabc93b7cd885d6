/*
 * Holds the views of a my-page screen. These are the root LinearLayout, two more LinearLayouts
 * (myUserCenter, myQuestion), three ImageViews, six NotoMediumTextView labels and two plain Views.
 * The constructor stores each one by position and links no included binding.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MyPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final View marginTop;

  @NonNull
  public final LinearLayout myQuestion;

  @NonNull
  public final LinearLayout myUserCenter;

  @NonNull
  public final NotoMediumTextView notoMediumTextView10;

  @NonNull
  public final NotoMediumTextView notoMediumTextView11;

  @NonNull
  public final NotoMediumTextView notoMediumTextView12;

  @NonNull
  public final NotoMediumTextView notoMediumTextView13;

  @NonNull
  public final NotoMediumTextView notoMediumTextView8;

  @NonNull
  public final NotoMediumTextView notoMediumTextView9;

  @NonNull
  public final View view2;

  /**
   * Parameters start with rootLayout and end with view2. The labels come as 10 to 13 before 8 and
   * 9, so passing them in name order would swap labels.
   */
  public MyPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView imageView6, ImageView imageView7, ImageView imageView8, View marginTop,
      LinearLayout myQuestion, LinearLayout myUserCenter, NotoMediumTextView notoMediumTextView10,
      NotoMediumTextView notoMediumTextView11, NotoMediumTextView notoMediumTextView12,
      NotoMediumTextView notoMediumTextView13, NotoMediumTextView notoMediumTextView8,
      NotoMediumTextView notoMediumTextView9, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.marginTop = marginTop;
    this.myQuestion = myQuestion;
    this.myUserCenter = myUserCenter;
    this.notoMediumTextView10 = notoMediumTextView10;
    this.notoMediumTextView11 = notoMediumTextView11;
    this.notoMediumTextView12 = notoMediumTextView12;
    this.notoMediumTextView13 = notoMediumTextView13;
    this.notoMediumTextView8 = notoMediumTextView8;
    this.notoMediumTextView9 = notoMediumTextView9;
    this.view2 = view2;
  }
}
