/*
 * Holds the views of a card list screen (a card, a nested scroll view and a recycler view)
 * together with the binding of an included title bar. The constructor stores them all and
 * registers the title bar binding through setContainedBinding, so it is attached to this binding
 * as its parent.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBarBaseBinding commonHeader;
    public CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , NestedScrollView scrollView
        , RecyclerView recyclerView
        , TitleBarBaseBinding commonHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.commonHeader = commonHeader;
        setContainedBinding(commonHeader);
    }
}
