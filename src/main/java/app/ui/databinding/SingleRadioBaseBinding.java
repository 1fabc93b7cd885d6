package app.ui.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout that is a single radio button.
 */
public abstract class SingleRadioBaseBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    public SingleRadioBaseBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radio) {
        super(bindingComponent, root, localFieldCount);
        radioButton = radio;
    }
}
