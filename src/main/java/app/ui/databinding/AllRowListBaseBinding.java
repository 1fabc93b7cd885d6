/*
 * Declares the views of a list row: a select-all check box with its label, a title, a row
 * container and a product RecyclerView, all held as final fields. The constructor passes
 * component, root and local field count up to ViewDataBinding. It then stores each view and
 * registers no contained bindings.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AllRowListBaseBinding extends ViewDataBinding {
  public final CheckBox allCheckBox;

  public final RecyclerView productRecyclerView;

  public final NotoMediumTextView itemText;

  public final NotoBoldTextView titleText;

  public final LinearLayout rowContainer;

  public AllRowListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox allCheckBox, RecyclerView productRecyclerView, NotoMediumTextView itemText,
      NotoBoldTextView titleText, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckBox = allCheckBox;
    this.productRecyclerView = productRecyclerView;
    this.itemText = itemText;
    this.titleText = titleText;
    this.rowContainer = rowContainer;
  }
}
