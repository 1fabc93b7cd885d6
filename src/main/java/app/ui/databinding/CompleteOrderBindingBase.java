/*
 * Declares the views of an order completion screen, seventeen fields in all. They are text views,
 * two bottom buttons, four layout containers, a bottom shadow image and a nested header binding.
 * The constructor stores each argument in parameter order and registers only the header as a child
 * binding, so a subclass must pass its views in exactly this order.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CompleteOrderBindingBase extends ViewDataBinding {
    // UI Components
    public final LinearLayout bottomView;
    public final NotoRegularTextView completeOdrNo;
    public final NotoMediumTextView completeBottomBtn1;
    public final NotoMediumTextView completeBottomBtn2;
    public final NotoMediumTextView completeCnt;
    public final LinearLayout completeCntView;
    public final NotoRegularTextView completeExpireDate;
    public final NotoRegularTextView completeSavePoint;
    public final NotoBoldTextView completeSavePointText;
    public final NotoBoldTextView completeStlmMthNm;
    public final NotoRegularTextView completeTotalUseBpnt;
    public final NotoMediumTextView completePrice;
    public final LinearLayout pointLayout;
    public final NotoMediumTextView completeAcnoEncr;
    public final ImageView ivBottomShadow;
    public final LinearLayout completeStlmLayout;
    public final TitleBarBaseBinding commonHeader;

    /**
     * Parameter position, not name, decides which view lands in which field. The subclass casts
     * each slot to the declared parameter type.
     */
    public CompleteOrderBindingBase(Object bindingComponent, View root_, int localFieldCount
        , LinearLayout bottomView
        , NotoRegularTextView completeOdrNo
        , NotoMediumTextView completeBottomBtn1
        , NotoMediumTextView completeBottomBtn2
        , NotoMediumTextView completeCnt
        , LinearLayout completeCntView
        , NotoRegularTextView completeExpireDate
        , NotoRegularTextView completeSavePoint
        , NotoBoldTextView completeSavePointText
        , NotoBoldTextView completeStlmMthNm
        , NotoRegularTextView completeTotalUseBpnt
        , NotoMediumTextView completePrice
        , LinearLayout pointLayout
        , NotoMediumTextView completeAcnoEncr
        , ImageView ivBottomShadow
        , LinearLayout completeStlmLayout
        , TitleBarBaseBinding commonHeader
    ) {
        // The superclass call must come first. It receives the component, the root and the
        // local-field count that the subclass chooses.
        super(bindingComponent, root_, localFieldCount);
        this.bottomView = bottomView;
        this.completeOdrNo = completeOdrNo;
        this.completeBottomBtn1 = completeBottomBtn1;
        this.completeBottomBtn2 = completeBottomBtn2;
        this.completeCnt = completeCnt;
        this.completeCntView = completeCntView;
        this.completeExpireDate = completeExpireDate;
        this.completeSavePoint = completeSavePoint;
        this.completeSavePointText = completeSavePointText;
        this.completeStlmMthNm = completeStlmMthNm;
        this.completeTotalUseBpnt = completeTotalUseBpnt;
        this.completePrice = completePrice;
        this.pointLayout = pointLayout;
        this.completeAcnoEncr = completeAcnoEncr;
        this.ivBottomShadow = ivBottomShadow;
        this.completeStlmLayout = completeStlmLayout;
        this.commonHeader = commonHeader;
        // The header is the only nested binding here, so it is the only one registered, and every
        // other field holds a plain view.
        setContainedBinding(this.commonHeader);
    }
}
