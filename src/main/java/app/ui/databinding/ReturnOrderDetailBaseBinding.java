/*
 * Holds typed references to the views of a return-order detail layout for Android data binding:
 * name, phone and address texts, a RecyclerView, request, reason, amount and method texts, four
 * numbered date texts, and an included title bar. The constructor stores each view it receives in
 * the matching field and registers the title bar as a contained binding. Finding the views is left
 * to a concrete subclass.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
     * The twenty-one parameters after localFieldCount map to fields by position. Long runs share a
     * type; for example, methodDate1Text to methodDate4Text are consecutive NotoRegularTextViews.
     * A reordered argument in a subclass call would therefore compile yet bind a field to the
     * wrong view.
     */
    public ReturnOrderDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, NotoMediumTextView nameText, NotoMediumTextView phoneText, NotoMediumTextView addressText, RecyclerView recyclerView, NotoMediumTextView cellPhoneText, NotoMediumTextView deliveryText, NotoRegularTextView addressDetailText, NotoMediumTextView requestText, NotoRegularTextView totalAmountText, NotoRegularTextView chargeNameText, NotoBoldTextView reasonText, NotoBoldTextView amountText, NotoRegularTextView methodNameText, NotoRegularTextView methodDate1Text, NotoRegularTextView methodDate2Text, NotoRegularTextView methodDate3Text, NotoRegularTextView methodDate4Text, NotoRegularTextView dateText, NotoRegularTextView numberText, TitleBarBaseBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.recyclerView = recyclerView;
        this.cellPhoneText = cellPhoneText;
        this.deliveryText = deliveryText;
        this.addressDetailText = addressDetailText;
        this.requestText = requestText;
        this.totalAmountText = totalAmountText;
        this.chargeNameText = chargeNameText;
        this.reasonText = reasonText;
        this.amountText = amountText;
        this.methodNameText = methodNameText;
        this.methodDate1Text = methodDate1Text;
        this.methodDate2Text = methodDate2Text;
        this.methodDate3Text = methodDate3Text;
        this.methodDate4Text = methodDate4Text;
        this.dateText = dateText;
        this.numberText = numberText;
        this.headerBinding = headerBinding;
        // This comes after every assignment, and above all after headerBinding is set, since it
        // passes the stored field and would otherwise pass null.
        setContainedBinding(this.headerBinding);
    }
}
