/*
 * Holds typed references to a payment-history layout for Android data binding: header and count
 * texts, a card with its name and more icon, two RecyclerViews, separate layouts for the list and
 * for its empty state, and an included title bar. PaymentHistoryBinding finds these views in the
 * inflated hierarchy and passes them to this constructor, which stores each one and registers the
 * title bar as a contained binding.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaymentHistoryBaseBinding extends ViewDataBinding {

    public final NotoMediumTextView headerText;

    public final NotoMediumTextView dateText;

    public final NotoMediumTextView countText;

    public final ImageView iconMore;

    public final NestedScrollView scrollView;

    public final CardView cardView;

    public final RecyclerView historyRecyclerView;

    public final LinearLayout historyView;

    public final ConstraintLayout noneHistoryView;

    public final NotoRegularTextView noneText;

    public final NotoBoldTextView amountText;

    public final LinearLayout noneMonthLayout;

    public final RecyclerView paymentRecyclerView;

    public final NotoMediumTextView nameText;

    public final TitleBarBaseBinding headerBinding;

    /**
     * The fifteen parameters after localFieldCount are matched to fields by position only. Several
     * share a type, so swapping two arguments here or in the subclass call would still compile but
     * point a field at the wrong view.
     */
    public PaymentHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount, NotoMediumTextView headerText, NotoMediumTextView dateText, NotoMediumTextView countText, ImageView iconMore, NestedScrollView scrollView, CardView cardView, RecyclerView historyRecyclerView, LinearLayout historyView, ConstraintLayout noneHistoryView, NotoRegularTextView noneText, NotoBoldTextView amountText, LinearLayout noneMonthLayout, RecyclerView paymentRecyclerView, NotoMediumTextView nameText, TitleBarBaseBinding headerBinding) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = headerText;
        this.dateText = dateText;
        this.countText = countText;
        this.iconMore = iconMore;
        this.scrollView = scrollView;
        this.cardView = cardView;
        this.historyRecyclerView = historyRecyclerView;
        this.historyView = historyView;
        this.noneHistoryView = noneHistoryView;
        this.noneText = noneText;
        this.amountText = amountText;
        this.noneMonthLayout = noneMonthLayout;
        this.paymentRecyclerView = paymentRecyclerView;
        this.nameText = nameText;
        this.headerBinding = headerBinding;
        // This must follow the assignment above, because it reads this.headerBinding, which is
        // still null until that line runs.
        setContainedBinding(this.headerBinding);
    }
}
