/*
 * Abstract binding base that keeps final references to a layout's mapped views: fourteen regular,
 * three medium and one bold custom text view, a NestedScrollView, a RecyclerView and an included
 * header binding. A subclass maps the views and hands them to the constructor, which stores each
 * one and then registers the header binding as contained, linking it to this binding as its
 * parent.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeaderBindingBase extends ViewDataBinding {

    public final CustomTextView.NotoRegularTextView headerText;
    public final CustomTextView.NotoMediumTextView subtitleText;
    public final CustomTextView.NotoMediumTextView moreText;
    public final CustomTextView.NotoRegularTextView text1;
    public final CustomTextView.NotoRegularTextView text2;
    public final CustomTextView.NotoRegularTextView text3;
    public final CustomTextView.NotoRegularTextView text4;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final CustomTextView.NotoMediumTextView text5;
    public final CustomTextView.NotoRegularTextView text6;
    public final CustomTextView.NotoRegularTextView text7;
    public final CustomTextView.NotoRegularTextView text8;
    public final CustomTextView.NotoBoldTextView boldText;
    public final CustomTextView.NotoRegularTextView text9;
    public final CustomTextView.NotoRegularTextView text10;
    public final CustomTextView.NotoRegularTextView text11;
    public final CustomTextView.NotoRegularTextView text12;
    public final CustomTextView.NotoRegularTextView text13;
    public final CustomTextView.NotoRegularTextView text14;
    /**
     * Holds a whole binding for an included layout rather than a single view, which is why it
     * alone is passed to setContainedBinding.
     */
    public final TitleBarBaseBinding commonHeader;

    /**
     * Arguments are matched by position only; with fourteen parameters of the same
     * NotoRegularTextView type, swapping two in a subclass call still compiles and silently binds
     * the wrong views.
     */
    public ListHeaderBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView.NotoRegularTextView headerText
        , CustomTextView.NotoMediumTextView subtitleText
        , CustomTextView.NotoMediumTextView moreText
        , CustomTextView.NotoRegularTextView text1
        , CustomTextView.NotoRegularTextView text2
        , CustomTextView.NotoRegularTextView text3
        , CustomTextView.NotoRegularTextView text4
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , CustomTextView.NotoMediumTextView text5
        , CustomTextView.NotoRegularTextView text6
        , CustomTextView.NotoRegularTextView text7
        , CustomTextView.NotoRegularTextView text8
        , CustomTextView.NotoBoldTextView boldText
        , CustomTextView.NotoRegularTextView text9
        , CustomTextView.NotoRegularTextView text10
        , CustomTextView.NotoRegularTextView text11
        , CustomTextView.NotoRegularTextView text12
        , CustomTextView.NotoRegularTextView text13
        , CustomTextView.NotoRegularTextView text14
        , TitleBarBaseBinding commonHeader
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
        // observed local variables.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.boldText = boldText;
        this.text9 = text9;
        this.text10 = text10;
        this.text11 = text11;
        this.text12 = text12;
        this.text13 = text13;
        this.text14 = text14;
        this.commonHeader = commonHeader;
        // Needs the field already assigned; once linked, rebind requests from the header are
        // routed through this binding.
        setContainedBinding(this.commonHeader);
    }

}
