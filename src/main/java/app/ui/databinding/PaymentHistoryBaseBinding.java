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

/**
 * Base for the payment history layout, holding both the history list and the views shown when
 * there is no history.
 */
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
     * Parameter order is fixed; subclasses must pass views in exactly this sequence or fields get
     * the wrong views.
     */
    public PaymentHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount, NotoMediumTextView notoMediumTextView, NotoMediumTextView notoMediumTextView2, NotoMediumTextView notoMediumTextView3, ImageView imageView, NestedScrollView nestedScrollView, CardView cardView2, RecyclerView recyclerView, LinearLayout linearLayout, ConstraintLayout constraintLayout, NotoRegularTextView notoRegularTextView, NotoBoldTextView notoBoldTextView, LinearLayout linearLayout2, RecyclerView recyclerView2, NotoMediumTextView notoMediumTextView4, TitleBarBaseBinding titleBarBaseBinding) {
        super(bindingComponent, root, localFieldCount);
        this.headerText = notoMediumTextView;
        this.dateText = notoMediumTextView2;
        this.countText = notoMediumTextView3;
        this.iconMore = imageView;
        this.scrollView = nestedScrollView;
        this.cardView = cardView2;
        this.historyRecyclerView = recyclerView;
        this.historyView = linearLayout;
        this.noneHistoryView = constraintLayout;
        this.noneText = notoRegularTextView;
        this.amountText = notoBoldTextView;
        this.noneMonthLayout = linearLayout2;
        this.paymentRecyclerView = recyclerView2;
        this.nameText = notoMediumTextView4;
        this.headerBinding = titleBarBaseBinding;
        // Registers the included header as a child binding.
        setContainedBinding(this.headerBinding);
    }
}
