/*
 * Holds four view references of a list layout: a RecyclerView, a floating action button, a
 * container and a swipe-refresh wrapper, all fixed at construction. A concrete subclass casts them
 * from its mapped view array.
 */
package app.ui.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ContentListBaseBinding extends ViewDataBinding {
  
  public final RecyclerView contentList;
  
  public final FloatingActionButton floatingButton;
  
  public final ConstraintLayout rootLayout;
  
  public final SwipeRefreshLayout swipeLayout;
  
  /**
   * There are no included bindings, so nothing goes to setContainedBinding(). SwipeListBinding
   * passes slot 0 as rootLayout.
   */
  public ContentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentList, FloatingActionButton floatingButton, ConstraintLayout rootLayout,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = contentList;
    this.floatingButton = floatingButton;
    this.rootLayout = rootLayout;
    this.swipeLayout = swipeLayout;
  }
}
