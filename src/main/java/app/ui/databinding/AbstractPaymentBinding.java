/*
 * Holds five styled text views of a small payment section: a title, a subtitle, a bold line, a
 * description and an action label. BasketFragmentBinding receives one as the included
 * item_payment_info layout at slot 4 and passes it to its superclass.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoMediumTextView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPaymentBinding
        extends ViewDataBinding {

    // views
    public final NotoMediumTextView titleText;
    public final NotoMediumTextView subtitleText;
    public final NotoBoldTextView boldText;
    public final NotoMediumTextView descriptionText;
    public final NotoMediumTextView actionText;

    /**
     * Stores the views in the order given; nothing is bound here.
     */
    public AbstractPaymentBinding(Object bindingComponent, View root, int localFieldCount
            , NotoMediumTextView titleText
            , NotoMediumTextView subtitleText
            , NotoBoldTextView boldText
            , NotoMediumTextView descriptionText
            , NotoMediumTextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.boldText = boldText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }
}
