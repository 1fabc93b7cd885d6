/*
 * Holds typed references to a search input layout: a title text, an editable input field, an
 * action text and their container. The constructor forwards the root and local field count to
 * ViewDataBinding and stores the four views, with no nested bindings.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBase extends ViewDataBinding {
    public final NotoMediumTextView titleText;
    /* 입력 처리 ... */
    public final EditText inputField;
    public final NotoMediumTextView actionText;
    public final LinearLayout containerLayout;
    /**
     * A subclass passes the views already cast from its mapped array, in this parameter order.
     */
    public SearchInputBase(Object bindingComponent, View root, int localFieldCount
        , NotoMediumTextView titleText
        , EditText inputField
        , NotoMediumTextView actionText
        , LinearLayout containerLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.inputField = inputField;
        this.actionText = actionText;
        this.containerLayout = containerLayout;
    }
}
