/*
 * Declares the views of a card registration screen: four card number edit fields, an expiry edit
 * field, a name text view, two layout containers, and nested header and bottom bar bindings. A
 * subclass passes each view already cast from its mapped array. The constructor stores them in
 * parameter order and registers both nested bindings as children of this binding.
 */
package app.ui.databinding;

import CustomEditTextView.NotoRegularEditTextView;

import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardRegisterBindingBase extends ViewDataBinding {
    // UI Components
    public final BottomBarBaseBinding bottomButton;
    public final NotoRegularEditTextView cardMmyyEdit;
    public final NotoRegularTextView cardNameText;
    public final NotoRegularEditTextView cardNumber1Edit;
    public final NotoRegularEditTextView cardNumber2Edit;
    public final NotoRegularEditTextView cardNumber3Edit;
    public final NotoRegularEditTextView cardNumber4Edit;
    /**
     * Root layout of the screen. The subclass clears this view's tag before it attaches itself to
     * the root.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout subtitleLayout;
    public final TitleBarBaseBinding commonHeader;

    public CardRegisterBindingBase(Object bindingComponent, View root_, int localFieldCount
        , BottomBarBaseBinding bottomButton
        , NotoRegularEditTextView cardMmyyEdit
        , NotoRegularTextView cardNameText
        , NotoRegularEditTextView cardNumber1Edit
        , NotoRegularEditTextView cardNumber2Edit
        , NotoRegularEditTextView cardNumber3Edit
        , NotoRegularEditTextView cardNumber4Edit
        , ConstraintLayout rootLayout
        , LinearLayout subtitleLayout
        , TitleBarBaseBinding commonHeader
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bottomButton = bottomButton;
        // setContainedBinding receives the stored field, so each child is assigned before it is
        // registered, both here and for the header at the end.
        setContainedBinding(this.bottomButton);
        this.cardMmyyEdit = cardMmyyEdit;
        this.cardNameText = cardNameText;
        this.cardNumber1Edit = cardNumber1Edit;
        this.cardNumber2Edit = cardNumber2Edit;
        this.cardNumber3Edit = cardNumber3Edit;
        this.cardNumber4Edit = cardNumber4Edit;
        this.rootLayout = rootLayout;
        this.subtitleLayout = subtitleLayout;
        this.commonHeader = commonHeader;
        setContainedBinding(this.commonHeader);
    }
}
