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
    public CardPriceBinding(Object bindingComponent, View root, int localFieldCount, CardView btnChangeCounsellor, CardView btnCounsellor, NotoBoldTextView counsellorName, NotoMediumTextView counsellorOffice, NotoBoldTextView counsellorTag, NotoMediumTextView textCounsellor) {
        super(bindingComponent, root, localFieldCount);
        this.btnChangeCounsellor = btnChangeCounsellor;
        this.btnCounsellor = btnCounsellor;
        this.counsellorName = counsellorName;
        this.counsellorOffice = counsellorOffice;
        this.counsellorTag = counsellorTag;
        this.textCounsellor = textCounsellor;
    }
}
