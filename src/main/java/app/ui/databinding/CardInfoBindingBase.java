/*
 * Declares the views of a card information screen as final public fields, including two nested
 * bindings for a title bar and a bottom bar. A subclass supplies every view already cast from its
 * mapped array. The constructor only stores the references and registers the two nested bindings
 * as children of this one, so nothing is bound or laid out here.
 */
package app.ui.databinding;

import CustomTextView.NotoBoldTextView;
import CustomTextView.NotoRegularTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBindingBase extends ViewDataBinding {
    // UI Components
    public final BottomBarBaseBinding bottomButton;
    public final NotoRegularTextView titleText;
    public final NotoRegularTextView subtitleText;
    public final NestedScrollView scrollView;
    public final NotoRegularTextView descriptionText;
    public final NotoBoldTextView amountText;
    public final LinearLayout infoLayout;
    public final NotoBoldTextView totalText;
    public final androidx.cardview.widget.CardView cardView;
    public final TitleBarBaseBinding commonHeader;

    public CardInfoBindingBase(Object bindingComponent, View root_, int localFieldCount
        , BottomBarBaseBinding bottomButton
        , NotoRegularTextView titleText
        , NotoRegularTextView subtitleText
        , NestedScrollView scrollView
        , NotoRegularTextView descriptionText
        , NotoBoldTextView amountText
        , LinearLayout infoLayout
        , NotoBoldTextView totalText
        , androidx.cardview.widget.CardView cardView
        , TitleBarBaseBinding commonHeader
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bottomButton = bottomButton;
        // Registers the bottom bar binding as a child of this one right after it is stored, and
        // the header gets the same treatment once it is assigned below.
        setContainedBinding(this.bottomButton);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.infoLayout = infoLayout;
        this.totalText = totalText;
        this.cardView = cardView;
        this.commonHeader = commonHeader;
        setContainedBinding(this.commonHeader);
    }
}
