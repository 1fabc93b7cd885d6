/*
 * Declares seventeen view references for a layout of clickable sections, text labels and an icon,
 * all final and assigned in parameter order. A concrete subclass, MyGreetingBinding, casts each
 * from its mapped view array. None of the fields is a child binding, so nothing is registered as
 * contained.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MyInfoBaseBinding extends ViewDataBinding {
  
  /**
   * Despite the name, this is a LinearLayout, cast by MyGreetingBinding from slot 2.
   */
  public final LinearLayout btnChange;
  
  public final NotoBoldTextView counsellorName;
  
  public final NotoMediumTextView counsellorOffice;
  
  public final LinearLayout dietDesignLayout;
  
  public final ImageView changeIcon;
  
  public final LinearLayout changeLayout;
  
  public final LinearLayout checkLayout;
  
  public final LinearLayout counselInfoLayout;
  
  public final LinearLayout counsellorLayout;
  
  public final LinearLayout selectLayout;
  
  public final LinearLayout greetingLayout;
  
  public final LinearLayout orderLayout;
  
  public final LinearLayout phoneLayout;
  
  public final LinearLayout planLayout;
  
  public final NotoMediumTextView changeText;
  
  public final NotoRegularTextView checkText;
  
  public final NotoRegularTextView selectText;
  
  /**
   * Ten parameters are LinearLayout and several others share text-view types, so a swapped
   * argument compiles. Positions must match the subclass's cast list exactly.
   */
  public MyInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnChange, NotoBoldTextView counsellorName, NotoMediumTextView counsellorOffice,
      LinearLayout dietDesignLayout, ImageView changeIcon, LinearLayout changeLayout,
      LinearLayout checkLayout, LinearLayout counselInfoLayout, LinearLayout counsellorLayout,
      LinearLayout selectLayout, LinearLayout greetingLayout, LinearLayout orderLayout,
      LinearLayout phoneLayout, LinearLayout planLayout, NotoMediumTextView changeText,
      NotoRegularTextView checkText, NotoRegularTextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.counsellorName = counsellorName;
    this.counsellorOffice = counsellorOffice;
    this.dietDesignLayout = dietDesignLayout;
    this.changeIcon = changeIcon;
    this.changeLayout = changeLayout;
    this.checkLayout = checkLayout;
    this.counselInfoLayout = counselInfoLayout;
    this.counsellorLayout = counsellorLayout;
    this.selectLayout = selectLayout;
    this.greetingLayout = greetingLayout;
    this.orderLayout = orderLayout;
    this.phoneLayout = phoneLayout;
    this.planLayout = planLayout;
    this.changeText = changeText;
    this.checkText = checkText;
    this.selectText = selectText;
  }
}
