/*
 * Base holder for the market order screen's views: address, orderer, counselor, product count,
 * shipping message, map and two agreement sections, one of which is a nested binding for an
 * included layout. MarketOrderBinding maps the layout into a 28-slot array and passes each view
 * here. The constructor only stores them in final fields and registers the nested binding. No data
 * is bound at this level, so callers read and change the views through these fields.
 */
package app.ui.databinding;

import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMarketOrderBaseBinding
        extends ViewDataBinding {

    // views
    public final CheckBox accessAgreementCheck;
    public final ImageView backButton;
    public final EditText shippingMessageInput;
    public final ImageView offerMoreImage;
    /**
     * Declared as plain View, so any view class can sit at this spot in the layout; a caller that
     * needs more than View methods must cast.
     */
    public final View accessAgreementView;
    /**
     * Binding of an included layout rather than a view; the views inside that layout are reached
     * through it.
     */
    public final AgreementBindingBase offerAgreementBinding;
    public final LinearLayout addressEmptyLayout;
    public final LinearLayout counselorLayout;
    public final LinearLayout orderInfoLayout;
    public final LinearLayout offerLayout;
    public final LinearLayout productLayout;
    public final LinearLayout shippingMessageLayout;
    public final LinearLayout mapLayout;
    public final NestedScrollView scrollView;
    public final CheckBox offerAgreementCheck;
    public final CardView addressChangeCard;
    public final NotoRegularTextView accessAgreementText;
    public final NotoRegularTextView addressText;
    public final NotoRegularTextView addressNameText;
    public final NotoRegularTextView addressNamePhoneText;
    /**
     * MarketOrderBinding fills this from slot 19, which its id table assigns to
     * textMarketOrderCounselor; go by that id rather than the field name when locating the view.
     */
    public final NotoMediumTextView addressPhoneText;
    public final NotoMediumTextView userNameText;
    public final NotoRegularTextView userPhoneText;
    public final NotoRegularTextView shippingMessageText;
    public final NotoMediumTextView productCountText;
    public final View offerAgreementView;

    /**
     * Twenty-six arguments follow the framework ones, in this order. Seven are LinearLayouts and
     * six are NotoRegularTextViews, so a swapped pair still compiles. Any change here must be
     * mirrored argument by argument in MarketOrderBinding's super call.
     */
    public AbstractMarketOrderBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CheckBox accessAgreementCheck
            , ImageView backButton
            , EditText shippingMessageInput
            , ImageView offerMoreImage
            , View accessAgreementView
            , AgreementBindingBase offerAgreementBinding
            , LinearLayout addressEmptyLayout
            , LinearLayout counselorLayout
            , LinearLayout orderInfoLayout
            , LinearLayout offerLayout
            , LinearLayout productLayout
            , LinearLayout shippingMessageLayout
            , LinearLayout mapLayout
            , NestedScrollView scrollView
            , CheckBox offerAgreementCheck
            , CardView addressChangeCard
            , NotoRegularTextView accessAgreementText
            , NotoRegularTextView addressText
            , NotoRegularTextView addressNameText
            , NotoRegularTextView addressNamePhoneText
            , NotoMediumTextView addressPhoneText
            , NotoMediumTextView userNameText
            , NotoRegularTextView userPhoneText
            , NotoRegularTextView shippingMessageText
            , NotoMediumTextView productCountText
            , View offerAgreementView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.accessAgreementCheck = accessAgreementCheck;
        this.backButton = backButton;
        this.shippingMessageInput = shippingMessageInput;
        this.offerMoreImage = offerMoreImage;
        this.accessAgreementView = accessAgreementView;
        this.offerAgreementBinding = offerAgreementBinding;
        // Makes the nested binding a child of this one, so a rebind it requests goes through this
        // binding.
        setContainedBinding(this.offerAgreementBinding);
        this.addressEmptyLayout = addressEmptyLayout;
        this.counselorLayout = counselorLayout;
        this.orderInfoLayout = orderInfoLayout;
        this.offerLayout = offerLayout;
        this.productLayout = productLayout;
        this.shippingMessageLayout = shippingMessageLayout;
        this.mapLayout = mapLayout;
        this.scrollView = scrollView;
        this.offerAgreementCheck = offerAgreementCheck;
        this.addressChangeCard = addressChangeCard;
        this.accessAgreementText = accessAgreementText;
        this.addressText = addressText;
        this.addressNameText = addressNameText;
        this.addressNamePhoneText = addressNamePhoneText;
        this.addressPhoneText = addressPhoneText;
        this.userNameText = userNameText;
        this.userPhoneText = userPhoneText;
        this.shippingMessageText = shippingMessageText;
        this.productCountText = productCountText;
        this.offerAgreementView = offerAgreementView;
    }
}
