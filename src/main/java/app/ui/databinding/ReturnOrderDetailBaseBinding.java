package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the return order detail layout with twenty views and an included header.
 */
public abstract class ReturnOrderDetailBaseBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final NotoMediumTextView nameText;

    public final NotoMediumTextView phoneText;

    public final NotoMediumTextView addressText;

    public final RecyclerView recyclerView;

    public final NotoMediumTextView cellPhoneText;

    public final NotoMediumTextView deliveryText;

    public final NotoRegularTextView addressDetailText;

    public final NotoMediumTextView requestText;

    public final NotoRegularTextView totalAmountText;

    public final NotoRegularTextView chargeNameText;

    public final NotoBoldTextView reasonText;

    public final NotoBoldTextView amountText;

    public final NotoRegularTextView methodNameText;

    public final NotoRegularTextView methodDate1Text;

    public final NotoRegularTextView methodDate2Text;

    public final NotoRegularTextView methodDate3Text;

    public final NotoRegularTextView methodDate4Text;

    public final NotoRegularTextView dateText;

    public final NotoRegularTextView numberText;

    public final TitleBarBaseBinding headerBinding;

    /**
     * Parameter order must match the subclass super call exactly; many arguments share a type, so
     * a swap still compiles but binds the wrong view.
     */
    public ReturnOrderDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView nestedScrollView, NotoMediumTextView notoMediumTextView, NotoMediumTextView notoMediumTextView2, NotoMediumTextView notoMediumTextView3, RecyclerView recyclerView2, NotoMediumTextView notoMediumTextView4, NotoMediumTextView notoMediumTextView5, NotoRegularTextView notoRegularTextView, NotoMediumTextView notoMediumTextView6, NotoRegularTextView notoRegularTextView2, NotoRegularTextView notoRegularTextView3, NotoBoldTextView notoBoldTextView, NotoBoldTextView notoBoldTextView2, NotoRegularTextView notoRegularTextView4, NotoRegularTextView notoRegularTextView5, NotoRegularTextView notoRegularTextView6, NotoRegularTextView notoRegularTextView7, NotoRegularTextView notoRegularTextView8, NotoRegularTextView notoRegularTextView9, NotoRegularTextView notoRegularTextView10, TitleBarBaseBinding titleBarBaseBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = nestedScrollView;
        this.nameText = notoMediumTextView;
        this.phoneText = notoMediumTextView2;
        this.addressText = notoMediumTextView3;
        this.recyclerView = recyclerView2;
        this.cellPhoneText = notoMediumTextView4;
        this.deliveryText = notoMediumTextView5;
        this.addressDetailText = notoRegularTextView;
        this.requestText = notoMediumTextView6;
        this.totalAmountText = notoRegularTextView2;
        this.chargeNameText = notoRegularTextView3;
        this.reasonText = notoBoldTextView;
        this.amountText = notoBoldTextView2;
        this.methodNameText = notoRegularTextView4;
        this.methodDate1Text = notoRegularTextView5;
        this.methodDate2Text = notoRegularTextView6;
        this.methodDate3Text = notoRegularTextView7;
        this.methodDate4Text = notoRegularTextView8;
        this.dateText = notoRegularTextView9;
        this.numberText = notoRegularTextView10;
        this.headerBinding = titleBarBaseBinding;
        // Registers the header as a child binding so it follows this binding's lifecycle.
        setContainedBinding(this.headerBinding);
    }
}
