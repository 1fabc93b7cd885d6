/*
 * Holds typed references to the views of a member screen with a sliding panel. It has the same
 * parts as the agreement panel (three checkbox and link pairs, an all-agree and a continue card, a
 * drag layout, a back button, a view pager) plus a member name, a customer-center button, two
 * popup layouts, and cancel and ok buttons. Every field is final and set once by the constructor.
 * MemberSlidingBinding finds each view by id and passes it in.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.galvetia.parecis.amore.obvora.activity.MainViewpager;
import com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout;

public abstract class MemberSlidingBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout agreePopup;
    @NonNull
    public final LinearLayout allBtnColor;
    @NonNull
    public final ImageView btnBack;
    /**
     * btnCancel is a CardView, while btnOk and btnContinue are LinearLayouts. The cast in
     * MemberSlidingBinding must use the matching type.
     */
    @NonNull
    public final CardView btnCancel;
    @NonNull
    public final LinearLayout btnContinue;
    @NonNull
    public final LinearLayout btnCustomerCenter;
    @NonNull
    public final LinearLayout btnOk;
    @NonNull
    public final LinearLayout changePopup;
    @NonNull
    public final CheckBox checkbox1;
    @NonNull
    public final CheckBox checkbox2;
    @NonNull
    public final CheckBox checkbox3;
    @NonNull
    public final CardView greationAllButton;
    @NonNull
    public final CardView greationContinueButton;
    @NonNull
    public final LinearLayout layoutDrag;
    @NonNull
    public final ImageView link1;
    @NonNull
    public final ImageView link2;
    @NonNull
    public final ImageView link3;
    @NonNull
    public final NotoBoldTextView memberName;
    @NonNull
    public final SlidingUpPanelLayout slidingLayout;
    @NonNull
    public final MainViewpager viewPager;
    /**
     * Parameters run alphabetically by field name, not in layout order, and are assigned one to
     * one. A subclass must pass each view in this exact position, because two LinearLayouts
     * swapped would compile and run with the wrong fields.
     */
    public MemberSlidingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout agreePopup
        , LinearLayout allBtnColor
        , ImageView btnBack
        , CardView btnCancel
        , LinearLayout btnContinue
        , LinearLayout btnCustomerCenter
        , LinearLayout btnOk
        , LinearLayout changePopup
        , CheckBox checkbox1
        , CheckBox checkbox2
        , CheckBox checkbox3
        , CardView greationAllButton
        , CardView greationContinueButton
        , LinearLayout layoutDrag
        , ImageView link1
        , ImageView link2
        , ImageView link3
        , NotoBoldTextView memberName
        , SlidingUpPanelLayout slidingLayout
        , MainViewpager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreePopup = agreePopup;
        this.allBtnColor = allBtnColor;
        this.btnBack = btnBack;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.btnCustomerCenter = btnCustomerCenter;
        this.btnOk = btnOk;
        this.changePopup = changePopup;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.greationAllButton = greationAllButton;
        this.greationContinueButton = greationContinueButton;
        this.layoutDrag = layoutDrag;
        this.link1 = link1;
        this.link2 = link2;
        this.link3 = link3;
        this.memberName = memberName;
        this.slidingLayout = slidingLayout;
        this.viewPager = viewPager;
    }
}
