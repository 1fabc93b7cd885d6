package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding a two-card price layout: two cards, and caption, value, title and sub-value text.
 */
public abstract class CardPriceBinding extends ViewDataBinding {
    public final CardView leftCard;
    public final NotoBoldTextView captionText;
    public final CardView rightCard;
    public final NotoMediumTextView subValueText;
    public final NotoBoldTextView titleText;
    public final NotoMediumTextView valueText;

    /**
     * Parameter order: left card, right card, caption, value, title, sub value. The text
     * parameters alternate bold and medium types.
     */
    public CardPriceBinding(Object obj, View view, int i, CardView cardView, CardView cardView2, NotoBoldTextView notoBoldTextView, NotoMediumTextView notoMediumTextView, NotoBoldTextView notoBoldTextView2, NotoMediumTextView notoMediumTextView2) {
        super(obj, view, i);
        this.leftCard = cardView;
        this.rightCard = cardView2;
        this.captionText = notoBoldTextView;
        this.valueText = notoMediumTextView;
        this.titleText = notoBoldTextView2;
        this.subValueText = notoMediumTextView2;
    }
}
