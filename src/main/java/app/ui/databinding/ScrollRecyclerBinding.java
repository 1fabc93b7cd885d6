/*
 * Holds the views of a scrollable screen: a NestedScrollView, two RecyclerViews, two LinearLayouts
 * and one NotoMediumTextView label. The constructor only stores them and links no included
 * binding.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NotoMediumTextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Arguments are matched by position, and their order differs from field order: textView comes
   * first and recyclerView last, with listRecyclerView third.
   */
  public ScrollRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NotoMediumTextView textView, LinearLayout linearLayout, RecyclerView listRecyclerView, LinearLayout contentLayout,
      NestedScrollView scrollView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.listRecyclerView = listRecyclerView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }
}
