/*
 * Abstract binding base that keeps final references to an order-detail layout's mapped views: two
 * CardViews, four LinearLayouts, a NestedScrollView, a RecyclerView, twenty-one custom text views
 * in regular, medium and bold styles, and an included header binding. A subclass maps the views
 * and passes them, thirty in all, to the constructor, which forwards the component, root and
 * observed-field count to ViewDataBinding, assigns every field and then registers the header
 * binding as contained.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OrderDetailBindingBase extends ViewDataBinding {

    public final androidx.cardview.widget.CardView importantNotesCard;
    public final android.widget.LinearLayout counselorLayout;
    public final androidx.cardview.widget.CardView counselorCard;
    public final android.widget.LinearLayout refundLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout pointLayout;
    /**
     * Only the view is stored; nothing in this class sets an adapter, so rows come from whatever
     * the caller attaches.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerOrderDetail;
    public final CustomTextView.NotoRegularTextView counselorName;
    public final CustomTextView.NotoBoldTextView date;
    public final CustomTextView.NotoRegularTextView deliveryAddress;
    /**
     * deliveryChange is a regular text view, not a button; whether it reacts to clicks depends on
     * listeners set outside this class.
     */
    public final CustomTextView.NotoRegularTextView deliveryChange;
    public final CustomTextView.NotoRegularTextView deliveryMessage;
    public final CustomTextView.NotoRegularTextView deliveryName;
    public final CustomTextView.NotoRegularTextView deliveryPhone;
    public final CustomTextView.NotoMediumTextView deliveryPrice;
    public final CustomTextView.NotoRegularTextView number;
    public final CustomTextView.NotoMediumTextView point;
    public final CustomTextView.NotoRegularTextView pointInfo;
    /**
     * price, totalPrice, deliveryPrice and savePoint are text views only; any number formatting
     * happens in the code that sets their text.
     */
    public final CustomTextView.NotoMediumTextView price;
    public final CustomTextView.NotoBoldTextView savePoint;
    public final CustomTextView.NotoBoldTextView totalPrice;
    public final CustomTextView.NotoBoldTextView type;
    public final CustomTextView.NotoRegularTextView depositDateTime;
    public final android.widget.LinearLayout typeSubLayout;
    public final CustomTextView.NotoRegularTextView typeText1;
    public final CustomTextView.NotoRegularTextView typeText2;
    public final CustomTextView.NotoRegularTextView userEmail;
    public final CustomTextView.NotoRegularTextView userName;
    public final CustomTextView.NotoRegularTextView userPhone;
    /**
     * The only field holding a binding rather than a view; its own views are reached through it,
     * and it is the one passed to setContainedBinding.
     */
    public final TitleBarBaseBinding commonHeader;

    /**
     * Arguments are matched by position: fourteen share NotoRegularTextView and four share
     * NotoBoldTextView, so a subclass that swaps two of the same type still compiles and fills the
     * wrong fields.
     */
    public OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView importantNotesCard
        , android.widget.LinearLayout counselorLayout
        , androidx.cardview.widget.CardView counselorCard
        , android.widget.LinearLayout refundLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.LinearLayout pointLayout
        , androidx.recyclerview.widget.RecyclerView recyclerOrderDetail
        , CustomTextView.NotoRegularTextView counselorName
        , CustomTextView.NotoBoldTextView date
        , CustomTextView.NotoRegularTextView deliveryAddress
        , CustomTextView.NotoRegularTextView deliveryChange
        , CustomTextView.NotoRegularTextView deliveryMessage
        , CustomTextView.NotoRegularTextView deliveryName
        , CustomTextView.NotoRegularTextView deliveryPhone
        , CustomTextView.NotoMediumTextView deliveryPrice
        , CustomTextView.NotoRegularTextView number
        , CustomTextView.NotoMediumTextView point
        , CustomTextView.NotoRegularTextView pointInfo
        , CustomTextView.NotoMediumTextView price
        , CustomTextView.NotoBoldTextView savePoint
        , CustomTextView.NotoBoldTextView totalPrice
        , CustomTextView.NotoBoldTextView type
        , CustomTextView.NotoRegularTextView depositDateTime
        , android.widget.LinearLayout typeSubLayout
        , CustomTextView.NotoRegularTextView typeText1
        , CustomTextView.NotoRegularTextView typeText2
        , CustomTextView.NotoRegularTextView userEmail
        , CustomTextView.NotoRegularTextView userName
        , CustomTextView.NotoRegularTextView userPhone
        , TitleBarBaseBinding commonHeader
    ) {
        // Must precede the assignments as Java requires; the observed-field count is forwarded
        // unchanged to the library.
        super(_bindingComponent, _root, _localFieldCount);
        this.importantNotesCard = importantNotesCard;
        this.counselorLayout = counselorLayout;
        this.counselorCard = counselorCard;
        this.refundLayout = refundLayout;
        this.scrollView = scrollView;
        this.pointLayout = pointLayout;
        this.recyclerOrderDetail = recyclerOrderDetail;
        this.counselorName = counselorName;
        this.date = date;
        this.deliveryAddress = deliveryAddress;
        this.deliveryChange = deliveryChange;
        this.deliveryMessage = deliveryMessage;
        this.deliveryName = deliveryName;
        this.deliveryPhone = deliveryPhone;
        this.deliveryPrice = deliveryPrice;
        this.number = number;
        this.point = point;
        this.pointInfo = pointInfo;
        this.price = price;
        this.savePoint = savePoint;
        this.totalPrice = totalPrice;
        this.type = type;
        this.depositDateTime = depositDateTime;
        this.typeSubLayout = typeSubLayout;
        this.typeText1 = typeText1;
        this.typeText2 = typeText2;
        this.userEmail = userEmail;
        this.userName = userName;
        this.userPhone = userPhone;
        this.commonHeader = commonHeader;
        // Called only after commonHeader is assigned, so the registered binding is the stored one;
        // from then on the header's rebind requests pass through this binding.
        setContainedBinding(this.commonHeader);
    }

}
