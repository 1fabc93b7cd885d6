/*
 * Holds the views of one card row as public final fields, so callers can reach them without
 * findViewById. A subclass finds the views and passes them in, and this class only stores them.
 */
package app.ui.databinding;

import android.view.View;

public abstract class CardItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.LinearLayout nameView;
    public final CustomTextView.NotoBoldTextView cardName;
    public final androidx.cardview.widget.CardView rootCard;
    public final android.widget.ImageView insmMthsIcon;
    public final android.widget.ImageView imageView;
    public final CustomTextView.NotoRegularTextView insmMthsText;
    public final android.widget.LinearLayout insmMthsView;
    public final CustomTextView.NotoRegularTextView cardDelete;

    /**
     * Arguments are matched by position, and their order differs from the field order. A subclass
     * must pass each view in the slot of its parameter name, not by declaration order.
     * localFieldCount goes to ViewDataBinding as the number of observable fields it tracks.
     */
    public CardItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , CustomTextView.NotoRegularTextView cardDelete
        , CustomTextView.NotoBoldTextView cardName
        , androidx.cardview.widget.CardView cardView
        , android.widget.ImageView imageView
        , android.widget.ImageView insmMthsIcon
        , CustomTextView.NotoRegularTextView insmMthsText
        , android.widget.LinearLayout insmMthsView
        , android.widget.LinearLayout nameView
        , androidx.cardview.widget.CardView rootCard
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.nameView = nameView;
        this.cardName = cardName;
        this.rootCard = rootCard;
        this.insmMthsIcon = insmMthsIcon;
        this.imageView = imageView;
        this.insmMthsText = insmMthsText;
        this.insmMthsView = insmMthsView;
        this.cardDelete = cardDelete;
    }

}
