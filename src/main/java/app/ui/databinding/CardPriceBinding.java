package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the counsellor card layout: two button cards, and name, office, tag and button text.
 */
public abstract class CardPriceBinding extends ViewDataBinding {
    public final CardView btnChangeCounsellor;
    public final NotoBoldTextView counsellorName;
    public final CardView btnCounsellor;
    public final NotoMediumTextView textCounsellor;
    public final NotoBoldTextView counsellorTag;
    public final NotoMediumTextView counsellorOffice;

    /**
     * Parameter order: change button, select button, name, office, tag, select button text. The
     * text parameters alternate bold and medium types.
     */
    public CardPriceBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CardView cardView2, NotoBoldTextView notoBoldTextView, NotoMediumTextView notoMediumTextView, NotoBoldTextView notoBoldTextView2, NotoMediumTextView notoMediumTextView2) {
        super(bindingComponent, root, localFieldCount);
        this.btnChangeCounsellor = cardView;
        this.btnCounsellor = cardView2;
        this.counsellorName = notoBoldTextView;
        this.counsellorOffice = notoMediumTextView;
        this.counsellorTag = notoBoldTextView2;
        this.textCounsellor = notoMediumTextView2;
    }
}
