/*
 * Abstract binding base that keeps final references to a layout's thirteen mapped views: five
 * regular, two medium and one bold custom text view, two CardViews, a LinearLayout, a
 * NestedScrollView and an included header binding. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding, stores each view and then registers the header
 * binding as contained.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentSummaryBindingBase extends ViewDataBinding {

    public final CustomTextView.NotoRegularTextView labelText;
    public final CustomTextView.NotoRegularTextView valueText;
    public final CustomTextView.NotoRegularTextView subText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final CustomTextView.NotoRegularTextView infoText;
    public final androidx.cardview.widget.CardView infoCard;
    public final CustomTextView.NotoBoldTextView titleText;
    public final android.widget.LinearLayout contentLayout;
    public final CustomTextView.NotoMediumTextView amountText;
    public final androidx.cardview.widget.CardView amountCard;
    public final CustomTextView.NotoRegularTextView noticeText;
    public final CustomTextView.NotoMediumTextView actionText;
    /**
     * Holds the included header's binding, not a view; it is the argument passed to
     * setContainedBinding below.
     */
    public final TitleBarBaseBinding commonHeader;

    /**
     * Parameters bind by position, and five share NotoRegularTextView, so a swapped pair in a
     * subclass call compiles and fills the wrong fields.
     */
    public PaymentSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView.NotoRegularTextView labelText
        , CustomTextView.NotoRegularTextView valueText
        , CustomTextView.NotoRegularTextView subText
        , androidx.core.widget.NestedScrollView scrollView
        , CustomTextView.NotoRegularTextView infoText
        , androidx.cardview.widget.CardView infoCard
        , CustomTextView.NotoBoldTextView titleText
        , android.widget.LinearLayout contentLayout
        , CustomTextView.NotoMediumTextView amountText
        , androidx.cardview.widget.CardView amountCard
        , CustomTextView.NotoRegularTextView noticeText
        , CustomTextView.NotoMediumTextView actionText
        , TitleBarBaseBinding commonHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.subText = subText;
        this.scrollView = scrollView;
        this.infoText = infoText;
        this.infoCard = infoCard;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.amountText = amountText;
        this.amountCard = amountCard;
        this.noticeText = noticeText;
        this.actionText = actionText;
        this.commonHeader = commonHeader;
        // Links the stored header binding to this one as parent, so its rebind requests go through
        // this binding.
        setContainedBinding(this.commonHeader);
    }

}
