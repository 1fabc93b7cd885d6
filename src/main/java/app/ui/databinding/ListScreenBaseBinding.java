/*
 * Holds the views of a list screen: a back button and title on top, a selection row, a refreshable
 * RecyclerView, and a message area made of a layout and a text. All eight are final fields set
 * once by the constructor after ViewDataBinding's own setup. The root layout is among them, so a
 * subclass reaches the root through this field.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBaseBinding extends ViewDataBinding {
  public final ImageView backButton;

  /**
   * The root is kept in the base, so a subclass uses this field rather than declaring its own.
   */
  public final LinearLayout rootLayout;

  public final NotoMediumTextView titleText;

  public final LinearLayout selectLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * The message layout and its text form one area, filled from whichever mapped views the subclass
   * passes.
   */
  public final LinearLayout messageLayout;

  public final NotoRegularTextView messageText;

  public ListScreenBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout rootLayout, NotoMediumTextView titleText,
      LinearLayout selectLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      LinearLayout messageLayout, NotoRegularTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.selectLayout = selectLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
  }
}
