/*
 * Declares the order screen's views and two included bindings as final fields, which a subclass
 * fills through one long positional constructor. The constructor passes the binding component, the
 * root and the local field count to ViewDataBinding. It then assigns each argument to its field in
 * declaration order, registering agreementBinding and offerAgreementInclude with
 * setContainedBinding as soon as each is assigned. Fields and parameters are matched only by
 * position, so adding, removing or reordering a view means changing this constructor and every
 * subclass call together.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the order screen, holding forty-seven views and two included child bindings. The
 * constructor's parameter order must exactly match subclass calls.
 */
public abstract class MarketOrderActivityBinding extends ViewDataBinding {
    /**
     * Each field is set exactly once in the constructor, from the argument at its position.
     */
    public final CheckBox purchaseAgreeCheckBox;
    /**
     * Holds a CheckBox despite its name, and receives the second CheckBox argument.
     */
    public final CheckBox autoPointImageView;
    public final NotoRegularTextView autoPointTextView;
    public final NotoMediumTextView bassDlcsAmtTextView;
    public final ConstraintLayout bottomView;
    public final ImageView btnMarketAgreementMore1;
    public final ImageView btnMarketAgreementMore2;
    public final NotoRegularTextView escrowNoticeText;
    public final EditText deliveryMessageEdit;
    public final ImageView ivBottomShadow;
    /**
     * This is an included child binding, not a view. It is registered with setContainedBinding in
     * the constructor.
     */
    public final AgreementBindingBase agreementBinding;
    public final LinearLayout layoutMarketOrderAccessAgreement;
    public final LinearLayout layoutMarketOrderCounselor;
    public final LinearLayout layoutMarketOrderInfo;
    public final LinearLayout layoutMarketOrderOfferAgreement;
    public final LinearLayout layoutMarketOrderProduct;
    public final LinearLayout layoutShippingInputMessage;
    public final LinearLayout mapLayout;
    public final LinearLayout agreementDetailLayout1;
    public final LinearLayout agreementDetailLayout2;
    public final LinearLayout marketOrderAddrEmptyLaout;
    public final LinearLayout marketOrderAddrLayout;
    public final ImageView marketOrderPaymentImageView;
    public final NotoRegularTextView paymentMethodText;
    public final NotoBoldTextView myPoint;
    public final NotoBoldTextView myPointView;
    public final NestedScrollView scrollView;
    public final CheckBox offerAgreeCheckBox;
    /**
     * The address change button and the point card are both CardViews and take the two consecutive
     * CardView arguments, in that order.
     */
    public final CardView addressChangeButton;
    public final CardView pointCardView;
    public final LinearLayout pointListLayout;
    public final LinearLayout pointLayout;
    public final NotoRegularTextView textMarketAccessAgreement;
    public final NotoMediumTextView paymentButton;
    public final NotoRegularTextView textMarketOrderAddress;
    public final NotoRegularTextView textMarketOrderAddressName;
    public final NotoRegularTextView textMarketOrderAddressNamePhone;
    public final NotoMediumTextView counselorText;
    public final NotoMediumTextView ordererNameText;
    public final NotoRegularTextView ordererPhoneText;
    public final NotoRegularTextView deliveryMessageText;
    public final NotoMediumTextView totalPriceText;
    /**
     * This is a second included child binding, also registered as contained.
     */
    public final TitleBarBaseBinding offerAgreementInclude;
    public final NotoBoldTextView totalAmtTextView;
    public final NotoBoldTextView totalExpectBtpnPymtTextView;
    public final NotoMediumTextView totalLprcAmtTextView;
    public final NotoRegularTextView totalLprcAmtTextViewWon;
    public final NotoMediumTextView useBpnt;
    public final View offerAgreementDivider;

    /**
     * Arguments are positional: many neighbours share a type, such as runs of LinearLayout or
     * NotoRegularTextView. A shifted argument still compiles but binds the wrong view.
     */
    public MarketOrderActivityBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CheckBox checkBox2, NotoRegularTextView notoRegularTextView, NotoMediumTextView notoMediumTextView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, NotoRegularTextView notoRegularTextView2, EditText editText, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, AgreementBindingBase agreementBindingBase, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, ImageView imageView4, NotoRegularTextView notoRegularTextView3, NotoBoldTextView notoBoldTextView, NotoBoldTextView notoBoldTextView2, NestedScrollView nestedScrollView, CheckBox checkBox3, CardView cardView, CardView cardView2, LinearLayout linearLayout12, LinearLayout linearLayout13, NotoRegularTextView notoRegularTextView4, NotoMediumTextView notoMediumTextView2, NotoRegularTextView notoRegularTextView5, NotoRegularTextView notoRegularTextView6, NotoRegularTextView notoRegularTextView7, NotoMediumTextView notoMediumTextView3, NotoMediumTextView notoMediumTextView4, NotoRegularTextView notoRegularTextView8, NotoRegularTextView notoRegularTextView9, NotoMediumTextView notoMediumTextView5, TitleBarBaseBinding titleBarBaseBinding, NotoBoldTextView notoBoldTextView3, NotoBoldTextView notoBoldTextView4, NotoMediumTextView notoMediumTextView6, NotoRegularTextView notoRegularTextView10, NotoMediumTextView notoMediumTextView7, View view2) {
        // The local field count is passed through unchanged, so the subclass decides it.
        super(bindingComponent, root, localFieldCount);
        // The first two CheckBox arguments fill purchaseAgreeCheckBox and autoPointImageView. The
        // third, checkBox3, comes much later and fills offerAgreeCheckBox.
        this.purchaseAgreeCheckBox = checkBox;
        this.autoPointImageView = checkBox2;
        this.autoPointTextView = notoRegularTextView;
        this.bassDlcsAmtTextView = notoMediumTextView;
        this.bottomView = constraintLayout;
        this.btnMarketAgreementMore1 = imageView;
        this.btnMarketAgreementMore2 = imageView2;
        this.escrowNoticeText = notoRegularTextView2;
        this.deliveryMessageEdit = editText;
        this.ivBottomShadow = imageView3;
        // linearLayout to linearLayout5 fill the five layoutMarketOrder fields in this order:
        // access agreement, counselor, info, offer agreement, product.
        this.layoutMarketOrderAccessAgreement = linearLayout;
        this.layoutMarketOrderCounselor = linearLayout2;
        this.layoutMarketOrderInfo = linearLayout3;
        this.layoutMarketOrderOfferAgreement = linearLayout4;
        this.layoutMarketOrderProduct = linearLayout5;
        // The AgreementBindingBase argument sits between linearLayout5 and linearLayout6, which
        // splits the LinearLayout run in two.
        this.agreementBinding = agreementBindingBase;
        // Registers the child so this binding can drive its bindings. The child must be non-null
        // here.
        setContainedBinding(this.agreementBinding);
        // linearLayout6 to linearLayout11 continue with the shipping message, map, both agreement
        // detail layouts and the two address layouts. linearLayout12 and linearLayout13 come
        // later, after the CardViews.
        this.layoutShippingInputMessage = linearLayout6;
        this.mapLayout = linearLayout7;
        this.agreementDetailLayout1 = linearLayout8;
        this.agreementDetailLayout2 = linearLayout9;
        this.marketOrderAddrEmptyLaout = linearLayout10;
        this.marketOrderAddrLayout = linearLayout11;
        this.marketOrderPaymentImageView = imageView4;
        this.paymentMethodText = notoRegularTextView3;
        // The two NotoBoldTextView arguments here fill myPoint and then myPointView. Swapping them
        // would still compile.
        this.myPoint = notoBoldTextView;
        this.myPointView = notoBoldTextView2;
        this.scrollView = nestedScrollView;
        this.offerAgreeCheckBox = checkBox3;
        this.addressChangeButton = cardView;
        this.pointCardView = cardView2;
        this.pointListLayout = linearLayout12;
        this.pointLayout = linearLayout13;
        // From here, regular and medium text views alternate, so position rather than type decides
        // each target. For example, notoRegularTextView5 to notoRegularTextView7 fill the address,
        // the address name and the name-and-phone fields.
        this.textMarketAccessAgreement = notoRegularTextView4;
        this.paymentButton = notoMediumTextView2;
        this.textMarketOrderAddress = notoRegularTextView5;
        this.textMarketOrderAddressName = notoRegularTextView6;
        this.textMarketOrderAddressNamePhone = notoRegularTextView7;
        this.counselorText = notoMediumTextView3;
        this.ordererNameText = notoMediumTextView4;
        this.ordererPhoneText = notoRegularTextView8;
        this.deliveryMessageText = notoRegularTextView9;
        this.totalPriceText = notoMediumTextView5;
        // The TitleBarBaseBinding argument comes after totalPriceText and before the last six
        // views.
        this.offerAgreementInclude = titleBarBaseBinding;
        // The same registration is needed for the second included binding.
        setContainedBinding(this.offerAgreementInclude);
        // notoBoldTextView3 and notoBoldTextView4 fill totalAmtTextView and
        // totalExpectBtpnPymtTextView, in that order.
        this.totalAmtTextView = notoBoldTextView3;
        this.totalExpectBtpnPymtTextView = notoBoldTextView4;
        this.totalLprcAmtTextView = notoMediumTextView6;
        this.totalLprcAmtTextViewWon = notoRegularTextView10;
        this.useBpnt = notoMediumTextView7;
        // The final parameter is typed as a plain View, so any view passed last becomes
        // offerAgreementDivider.
        this.offerAgreementDivider = view2;
    }
}
