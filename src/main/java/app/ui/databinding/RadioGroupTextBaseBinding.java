package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupTextBaseBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;

    public final NotoBoldTextView titleTextView;

    /**
     * ReturnInfoBinding passes slot 2 as the group and slot 1 as the title, matching this
     * parameter order of group first, title second.
     */
    public RadioGroupTextBaseBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup radioGroup, NotoBoldTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.titleTextView = titleTextView;
    }


}
