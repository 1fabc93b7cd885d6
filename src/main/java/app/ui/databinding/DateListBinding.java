/*
 * Holds the header layout and the RecyclerView of a date list screen. The constructor only stores
 * them and links no included binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dateRecyclerView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Takes the header first and the list second, the reverse of field order.
   */
  public DateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, RecyclerView dateRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.dateRecyclerView = dateRecyclerView;
  }
}
