/*
 * Declares the views of an app-bar layout, a toolbar, tab scroller, content frame and bottom bar
 * inside a coordinator, plus one included sort bar binding. The constructor assigns the views in
 * parameter order and registers the sort bar so that it joins this binding's lifecycle. Every
 * field is final.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainAppBarBinding extends ViewDataBinding {
  
  public final AppBarLayout appBar;
  
  public final FrameLayout contentFrame;
  
  public final HorizontalScrollView tabScroll;
  
  public final CoordinatorLayout coordinatorLayout;
  
  /**
   * Typed as the abstract SortBarBaseBinding, so any subclass, such as MarketSortBarBinding, can
   * be passed here.
   */
  public final SortBarBaseBinding sortBar;
  
  public final Toolbar toolbar;
  
  public final LinearLayout bottomBar;
  
  /**
   * Only sortBar is an included binding, so it alone is registered with setContainedBinding(). The other parameters
   * are plain views.
   */
  public MainAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout contentFrame, HorizontalScrollView tabScroll,
      CoordinatorLayout coordinatorLayout, SortBarBaseBinding sortBar, Toolbar toolbar,
      LinearLayout bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.tabScroll = tabScroll;
    this.coordinatorLayout = coordinatorLayout;
    this.sortBar = sortBar;
    // Runs right after the store, because setContainedBinding() reads the field and would
    // otherwise see it unset.
    setContainedBinding(this.sortBar);
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
  }
}
