/*
 * Stores the payment sliding panel's views and its four included bindings as public fields, and
 * registers those included bindings as contained in this one. A subclass supplies everything
 * through the constructor, which is the only place the fields are set.
 */
package app.ui.databinding;

import android.view.View;

public abstract class SlidingPanelBaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout noneCardContainer;
    /**
     * commonHeader and the other binding-typed fields hold child bindings, not views. Reach their
     * views through the child bindings' own fields.
     */
    public final app.ui.databinding.TitleBarBaseBinding commonHeader;
    public final CustomTextView.NotoMediumTextView paymentView;
    public final android.widget.LinearLayout slidedView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentView;
    public final app.ui.databinding.BottomBarBaseBinding layoutBottomButton;
    public final android.widget.LinearLayout cardContainer;
    public final CustomTextView.NotoMediumTextView changeCardView;
    public final app.ui.databinding.CardViewBindingBase layoutNoneCard;
    public final app.ui.databinding.CardItemBaseBinding layoutCard;
    public final com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout slidingLayout;

    /**
     * Parameters are matched by position and ordered differently from the fields. A subclass must
     * match each slot to its parameter name; for example, changeCardView is the third argument.
     */
    public SlidingPanelBaseBinding(Object bindingComponent, View root, int localFieldCount
        , app.ui.databinding.BottomBarBaseBinding layoutBottomButton
        , app.ui.databinding.CardItemBaseBinding layoutCard
        , CustomTextView.NotoMediumTextView changeCardView
        , androidx.constraintlayout.widget.ConstraintLayout contentView
        , app.ui.databinding.CardViewBindingBase layoutNoneCard
        , android.widget.LinearLayout noneCardContainer
        , android.widget.LinearLayout cardContainer
        , CustomTextView.NotoMediumTextView paymentView
        , android.widget.LinearLayout slidedView
        , com.galvetia.parecis.amore.obvora.activity.market.slidingpanel.SlidingUpPanelLayout slidingLayout
        , app.ui.databinding.TitleBarBaseBinding commonHeader
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutBottomButton = layoutBottomButton;
        // setContainedBinding is called only for the four binding-typed arguments (bottom button,
        // card, header, no-card). This makes this binding their container, so rebind requests from
        // them go through it. Plain views are just stored.
        setContainedBinding(this.layoutBottomButton);
        this.layoutCard = layoutCard;
        setContainedBinding(this.layoutCard);
        this.noneCardContainer = noneCardContainer;
        this.commonHeader = commonHeader;
        setContainedBinding(this.commonHeader);
        this.paymentView = paymentView;
        this.slidedView = slidedView;
        this.contentView = contentView;
        this.changeCardView = changeCardView;
        this.cardContainer = cardContainer;
        this.layoutNoneCard = layoutNoneCard;
        setContainedBinding(this.layoutNoneCard);
        this.slidingLayout = slidingLayout;
    }

}
