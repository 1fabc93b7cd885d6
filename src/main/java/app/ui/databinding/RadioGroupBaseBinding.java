package app.ui.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBaseBinding extends ViewDataBinding {

    public final RadioButton radioButton1;

    public final RadioButton radioButton2;

    public final RadioButton radioButton3;

    public final RadioButton radioButton4;

    public final RadioButton radioButton5;

    /**
     * Parameters are assigned by position with no checks, so a null argument leaves the matching
     * field null.
     */
    public RadioGroupBaseBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5) {
        super(bindingComponent, root, localFieldCount);
        radioButton1 = radio1;
        radioButton2 = radio2;
        radioButton3 = radio3;
        radioButton4 = radio4;
        radioButton5 = radio5;
    }
}
